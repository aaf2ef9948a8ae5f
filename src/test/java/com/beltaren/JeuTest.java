/*
 * Robolectric tests that play Jeu through its real views: they start from the menu, tap letter
 * buttons and cells, buy through Banque and feed fake speech results. The helpers turn the screen
 * into short strings and counts. Each step relaunches Jeu from the intent the last click started,
 * so static and saved state carry over as they do in the app.
 */
package com.beltaren;

import static com.beltaren.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

//le jeu, ses achats à la banque et les commandes vocales
@RunWith(RobolectricTestRunner.class)
public class JeuTest {

	static Jeu nouvellePartie() {
		// Clicks new game on the menu and launches the Jeu intent that click started, so saved
		// progress is cleared first.
		return lance(Jeu.class, clic(lance(MainActivity.class, null), R.id.nouvelle_partie));
	}

	//tape les lettres montrées dans l'ordre du mot
	static void tape(Jeu j, String mot) {
		// For each letter it clicks the first shown button with that letter. A letter with no such
		// button is skipped silently.
		for(char c : mot.toCharArray())
			for(Button b : j.lettres)
				if(b.isShown() && b.getText().charAt(0)==c) { b.performClick(); break; }
	}

	static String mot(Jeu j) {
		String mot="";
		// One dot follows each shown cell, so an empty cell reads ".". For BEACH, B, E and three
		// blanks give "B.E....".
		for(TextView c : j.cases) if(c.isShown()) mot+=c.getText()+".";
		return mot;
	}

	static int montrees(Jeu j) {
		int n=0;
		for(Button b : j.lettres) if(b.isShown()) n++;
		return n;
	}

	static int fond(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	//ouvre la banque, clique un achat et renvoie le jeu qu'il lance
	static Jeu achat(Jeu j, int id) {
		// The new Jeu is launched from the bank's intent, which must carry CLEAR_TOP, and its
		// onCreate applies the purchase.
		return lance(Jeu.class, dessous(clic(lance(Banque.class, clic(j, R.id.carte)), id)));
	}

	static int bulle(Jeu j, int id) {
		Banque b=lance(Banque.class, clic(j, R.id.carte));
		// A refused purchase starts no activity and only shows the bubble.
		assertNull(clic(b, id));
		assertTrue(b.findViewById(R.id.bulle1).isShown());
		return fond(b.findViewById(R.id.bulle1));
	}

	@Test
	public void premierNiveauPuisLettresEtCases() {
		Jeu j=nouvellePartie();
		assertEquals("Level 1", texte(j, R.id.niveau));
		assertEquals("Sea Sand Sun Towel", texte(j, R.id.mot1)+" "+texte(j, R.id.mot2)+" "+texte(j, R.id.mot3)+" "+texte(j, R.id.mot4));
		assertEquals(".....", mot(j));
		assertEquals(12, montrees(j));
		tape(j, "BE");
		assertEquals("B.E....", mot(j));
		assertEquals(10, montrees(j));
		// Returns B to its button and leaves E in the second cell.
		j.cases[0].performClick();
		assertEquals(".E....", mot(j));
		assertEquals(11, montrees(j));
		//même boutons dans un jeu créé à nouveau
		Jeu autre=lance(Jeu.class, clic(lance(MainActivity.class, null), R.id.jouer));
		// Same level means same seed, so every button letter matches.
		for(int k=0;k<j.lettres.length;k++) assertEquals(j.lettres[k].getText(), autre.lettres[k].getText());
	}

	@Test
	public void mauvaisMotEnRougeBonMotGagneEtEstSauve() {
		Jeu j=nouvellePartie();
		// All five cells filled in the wrong order turn red.
		tape(j, "BEAHC");
		assertEquals(R.drawable.fd_rouge, fond(j.cases[4]));
		j.cases[4].performClick();
		assertEquals(R.drawable.b2, fond(j.cases[0]));
		// Takes H back so that typing CH fills cells 3 and 4.
		j.cases[3].performClick();
		tape(j, "CH");
		assertEquals("Level 2", texte(j, R.id.niveau));
		assertEquals("Balance : 10", texte(j, R.id.euro));
		// Three dots, because COW is the next answer.
		assertEquals("...", mot(j));
		//l'application relancée : Play reprend la partie
		Jeu.argent=0;
		Jeu suite=lance(Jeu.class, clic(lance(MainActivity.class, null), R.id.jouer));
		assertEquals("Level 2", texte(suite, R.id.niveau));
		assertEquals("Balance : 10", texte(suite, R.id.euro));
		//après le dernier niveau, retour au premier
		for(int i=1;i<Jeu.NIVEAUX.length;i++) tape(suite, Jeu.NIVEAUX[i][4]);
		assertEquals("Level 1", texte(suite, R.id.niveau));
		//nouvelle partie : niveau 1, argent 0, mot en cours oublié
		Jeu.obtenues=1;
		Jeu.utiliser=true;
		Jeu nouveau=nouvellePartie();
		assertEquals("Level 1 Balance : 0 .....", texte(nouveau, R.id.niveau)+" "+texte(nouveau, R.id.euro)+" "+mot(nouveau));
		assertEquals(12, montrees(nouveau));
	}

	@Test
	public void creditPuisLettreObtenueGardee() {
		Jeu j=nouvellePartie();
		assertEquals(R.drawable.bulle1, bulle(j, R.id.obt));
		j=achat(j, R.id.prendre_credit);
		assertEquals("Balance : 10", texte(j, R.id.euro));
		assertEquals(10, Jeu.rembourser);
		assertEquals(R.drawable.bulle3, bulle(j, R.id.prendre_credit));
		j=achat(j, R.id.obt);
		// A credit of 10 spent on a letter costing 10 leaves 0.
		assertEquals("Balance : 0", texte(j, R.id.euro));
		assertEquals("B.....", mot(j));
		assertEquals(11, montrees(j));
		//la lettre obtenue ne se reprend pas et reste dans un jeu créé à nouveau
		j.cases[0].performClick();
		j=lance(Jeu.class, clic(lance(MainActivity.class, null), R.id.jouer));
		assertEquals("B.....", mot(j));
		//le mot trouvé rembourse le crédit d'abord
		tape(j, "EACH");
		assertEquals("Level 2", texte(j, R.id.niveau));
		// The 10 earned all go to the debt.
		assertEquals("Balance : 0", texte(j, R.id.euro));
		assertEquals(0, Jeu.rembourser);
		assertEquals("...", mot(j));
	}

	@Test
	public void enleverLesLettresUneFoisParMot() {
		Jeu j=nouvellePartie();
		// Four solved words earn 40, enough for the 20 this purchase costs.
		for(int i=0;i<4;i++) tape(j, Jeu.NIVEAUX[i][4]);
		j=achat(j, R.id.enl);
		assertEquals("Balance : 20", texte(j, R.id.euro));
		// Only BIRD's four letters remain.
		assertEquals(4, montrees(j));
		assertEquals(R.drawable.bulle2, bulle(j, R.id.enl));
		tape(j, "BIRD");
		assertEquals("Level 6", texte(j, R.id.niveau));
		// Solving resets utiliser, so all twelve buttons come back.
		assertEquals(12, montrees(j));
	}

	@Test
	public void commandesVocales() {
		Jeu j=nouvellePartie();
		tape(j, "BE");
		j.findViewById(R.id.micro).performClick();
		Intent reconnaissance=shadowOf(j).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, reconnaissance.getAction());
		// A word that is not a command changes nothing.
		shadowOf(j).receiveResult(reconnaissance, Activity.RESULT_OK, resultat("hello"));
		assertEquals("B.E....", mot(j));
		shadowOf(j).receiveResult(reconnaissance, Activity.RESULT_OK, resultat("Clean"));
		assertEquals(".....", mot(j));
		assertEquals(12, montrees(j));
		shadowOf(j).receiveResult(reconnaissance, Activity.RESULT_OK, resultat("bank"));
		assertEquals(Banque.class.getName(), shadowOf(j).getNextStartedActivity().getComponent().getClassName());
	}

	static Intent resultat(String mot) {
		// Builds a result with one recognition candidate, in the extra that onActivityResult
		// reads.
		return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(mot)));
	}
}
