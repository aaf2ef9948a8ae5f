/*
 * Shared Robolectric helpers, statically imported by JeuTest, plus tests of the menu, the rules
 * and command screens, the store link and leaving the bank. Each helper returns the intent the
 * step started, and tests chain screens by launching from that intent instead of navigating for
 * real.
 */
package com.beltaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//le menu, les écrans de règles et les ids de R
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static <T extends Activity> T lance(Class<T> classe, Intent i) {
		// setup runs the activity through create, start and resume, with i as its starting intent;
		// the menu gets null.
		return Robolectric.buildActivity(classe, i).setup().get();
	}

	static Intent clic(Activity a, int id) {
		// Fails unless the view has a click listener. Returns the intent that the click started,
		// or null if it started none.
		assertTrue(a.findViewById(id).performClick());
		return shadowOf(a).getNextStartedActivity();
	}

	static String texte(Activity a, int id) {
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	static Intent retour(Activity a) {
		// The screen must handle the back key itself, and the intent it then starts is returned.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return shadowOf(a).getNextStartedActivity();
	}

	//retour à l'écran du dessous, sans en empiler un autre
	static Intent dessous(Intent i) {
		// Fails unless FLAG_ACTIVITY_CLEAR_TOP is set, then passes the intent on for chaining.
		assertNotEquals(0, i.getFlags()&Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return i;
	}

	@Test
	public void chaqueRessourceALIdDeR() throws Exception {
		Activity a=lance(MainActivity.class, null);
		for(Class<?> type : R.class.getClasses())
			for(Field f : type.getFields())
			{
				// Looks up each generated field by name and type at runtime. Names the resources
				// do not know give 0 and are skipped.
				int id=a.getResources().getIdentifier(f.getName(), type.getSimpleName(), "com.beltaren");
				if(id!=0) assertEquals(type.getSimpleName()+"/"+f.getName(), f.getInt(null), id);
			}
	}

	@Test
	public void reglesPuisRetourAuJeu() {
		Regles r=lance(Regles.class, clic(lance(MainActivity.class, null), R.id.regles));
		assertEquals("Rules", texte(r, R.id.titre));
		assertTrue(texte(r, R.id.regle).startsWith("Find as many words"));
		// Back from the rules starts Jeu and finishes the rules screen.
		assertEquals(Jeu.class.getName(), retour(r).getComponent().getClassName());
		assertTrue(r.isFinishing());
	}

	@Test
	public void commandesPuisRetourAuMenu() {
		Micro m=lance(Micro.class, clic(lance(MainActivity.class, null), R.id.commande));
		assertEquals("Voice Recognition", texte(m, R.id.titre2));
		assertTrue(texte(m, R.id.regle2).contains("\"Clean\" : Clean the word"));
		assertEquals(MainActivity.class.getName(), dessous(retour(m)).getComponent().getClassName());
	}

	@Test
	public void avisOuvreLeStore() {
		Intent i=clic(lance(MainActivity.class, null), R.id.avis);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The store link is built from the package name.
		assertEquals("market://details?id=com.beltaren", i.getDataString());
	}

	@Test
	public void retourDeLaBanqueOuvreLeJeu() {
		Jeu j=lance(Jeu.class, clic(lance(MainActivity.class, null), R.id.jouer));
		Banque b=lance(Banque.class, clic(j, R.id.carte));
		assertEquals(Jeu.class.getName(), dessous(retour(b)).getComponent().getClassName());
		// Leaving the bank sets slide_in and slide_out as its transition.
		assertEquals(R.anim.slide_in, shadowOf(b).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out, shadowOf(b).getPendingTransitionExitAnimationResourceId());
	}
}
