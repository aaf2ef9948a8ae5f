/*
 * Main menu screen, which is also the base class of Jeu, so Jeu's onCreate runs this one first.
 * One listener routes the five menu buttons by view id to the game, the rules, the voice-command
 * help or the store page.
 */
package com.beltaren;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

//menu principal, base des écrans

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//fonction pour les boutons du menu (privée : les écrans qui héritent ne la remplacent pas)
		Menu();
	}

	//fonction boutons du menu
	private void Menu()
	{
		View.OnClickListener ecoute=new View.OnClickListener() {
			public void onClick(View v) {
				Intent i;
				switch(v.getId())
				{
				case R.id.nouvelle_partie:
					//remise à zéro : niveau 1, argent 0, pas de crédit, mot en cours oublié
					getSharedPreferences("partie", MODE_PRIVATE).edit().clear().commit();
					Jeu.utiliser=false;
					Jeu.obtenues=0;
					//puis le jeu, comme jouer
				case R.id.jouer:
					i=new Intent(MainActivity.this,Jeu.class);
					break;
				case R.id.regles:
					i=new Intent(MainActivity.this,Regles.class);
					break;
				case R.id.commande:
					i=new Intent(MainActivity.this,Micro.class);
					break;
				default:
					//avis : page de l'application sur le store
					i=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
				}
				// Every branch assigns i, so one startActivity serves every button.
				startActivity(i);
			}
		};
		for(int id : new int[]{R.id.jouer, R.id.nouvelle_partie, R.id.regles, R.id.commande, R.id.avis})
			findViewById(id).setOnClickListener(ecoute);
	}
}
