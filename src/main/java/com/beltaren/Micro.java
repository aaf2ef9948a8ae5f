package com.beltaren;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

//classe des régles de commandes vocales

public class Micro extends MainActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.micro);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//fonction affichage
		Affiche();
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back goes to the MainActivity below, created again, and closes this screen.
			// Returning true consumes the key.
			Intent i=new Intent(Micro.this,MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			return true;
		}
		return super.onKeyDown(keyCode, event);   
	}
		
	//fonction affichage des règles
	public void Affiche() 
	{
		//textview
		TextView regle=(TextView)findViewById(R.id.regle2);
		// regle2 and titre2 are this layout's ids, while the Regles screen uses regle and titre.
		TextView titre=(TextView)findViewById(R.id.titre2);
		//police d'écriture
		Typeface police=Typeface.createFromAsset(getAssets(), "Poetsen.ttf");
		//affichage titre
		titre.setText("Voice Recognition");
		
		//affiche description
		String texte="In 4 words 1 answer, you can use voice recognition !\n" +
				"Click on the microphone icon during the game to use it.\n" +
				"\n" +
				"Commands :\n" +
				"\n" +
				"       \u00b0 \"Bank\" : Open the bank\n" +
				"\n" +
				"       \u00b0 \"Clean\" : Clean the word";

		
				regle.setTypeface(police);
				titre.setTypeface(police);
				// The commands listed here are display text only. This class neither listens for
				// nor handles speech.
				regle.setText(texte);
	}
}
