package com.beltaren;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

//classe des régles

public class Regles extends MainActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.regles);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//fonction affichage
		Affiche();
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back leads to the game, not to the main menu as in Micro. Returning true consumes
			// the key, and finish closes this screen.
			Intent i=new Intent(Regles.this,Jeu.class);
			startActivity(i);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);   
	}
		
	//fonction affichage des règles
	public void Affiche() 
	{
		//textview
		TextView regle=(TextView)findViewById(R.id.regle);
		TextView titre=(TextView)findViewById(R.id.titre);
		//police d'écriture
		Typeface police=Typeface.createFromAsset(getAssets(), "Poetsen.ttf");
		//affichage titre
		titre.setText("Rules");
		
		//affiche la description
		String texte="Find as many words as possible !\n" +
				"\n" +
				" To help you, there is the bank: know manage your bank account! \n" +
				"\tYou can buy clues to find the word. :)\n" +
				"\n" +
				"Thank you, enjoy!";
				
		regle.setTypeface(police);
		titre.setTypeface(police);
		// The font is loaded from assets on each Affiche call, and both views share that one
		// instance.
		regle.setText(texte);
	}
}
