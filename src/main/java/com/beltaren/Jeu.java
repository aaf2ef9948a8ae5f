/*
 * Runs one level of a word puzzle: four clue words are shown, and the player rebuilds the answer
 * by tapping letter buttons that fill the answer cells from left to right, or taps a cell to give
 * its letter back. Level, money and debt are kept in the "partie" preferences and reloaded in
 * onCreate, while obtenues and utiliser live only in static fields, so they outlast a recreated
 * screen. onCreate applies pending bank purchases from the static flags, saves, wires the views in
 * Boutton and draws the level in Affiche. Each placed letter runs Verifie, which on the right word
 * pays, moves to the next level, saves and redraws.
 */
package com.beltaren;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

//classe du jeu

public class Jeu extends MainActivity {
	
	//niveaux : quatre mots puis la réponse
	static final String[][] NIVEAUX={
		{"Sea","Sand","Sun","Towel","BEACH"},
		{"Milk","Farm","Calf","Grass","COW"},
		{"Cold","Carrot","Scarf","Winter","SNOWMAN"},
		{"Pages","Cover","Read","Library","BOOK"},
		{"Wings","Nest","Feather","Sing","BIRD"},
		{"Keys","Notes","Black","Concert","PIANO"},
		{"Bark","Bone","Leash","Puppy","DOG"},
		{"Wheel","Pedal","Chain","Ride","BICYCLE"},
		{"Stars","Rocket","Moon","Orbit","SPACE"},
		{"Flour","Oven","Loaf","Croissant","BAKERY"},
		{"Trunk","Grey","Ivory","Ears","ELEPHANT"}};
	
	//argent et crédit à rembourser, lus et sauvegardés dans la partie
	static int argent, rembourser;
	//achats demandés par la banque, et enlever_lettre déjà utilisé pour ce mot
	static boolean obtenir_lettre, enlever_lettre, utiliser, prendre_credit;
	//nombre de lettres obtenues pour le mot en cours
	static int obtenues;
	
	/**
	 * Level number starting at 1, so its row is NIVEAUX[niveau-1] and the fifth entry of that row
	 * is the answer.
	 */
	int niveau;
	String reponse;
	SharedPreferences partie;
	//cases de la réponse et boutons des lettres
	TextView[] cases=new TextView[8];
	/**
	 * The eight cells fit the longest answer, ELEPHANT, and the twelve buttons leave room for at
	 * least four filler letters.
	 */
	Button[] lettres=new Button[12];
	//bouton de chaque case (-1 si vide)
	int[] origine=new int[8];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent onCreate first shows the menu layout and wires its buttons; setContentView
		// below then replaces it with the game layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jeu);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//partie sauvegardée
		partie=getSharedPreferences("partie", MODE_PRIVATE);
		niveau=partie.getInt("niveau", 1);
		argent=partie.getInt("argent", 0);
		rembourser=partie.getInt("rembourser", 0);
		//achats faits à la banque, une seule fois
		if(prendre_credit) { argent+=10; rembourser=10; }
		if(obtenir_lettre) { argent-=10; obtenues++; }
		if(enlever_lettre) argent-=20;
		prendre_credit=obtenir_lettre=enlever_lettre=false;
		Sauve();
		// Boutton must run before Affiche because it fills the lettres and cases arrays from the
		// layout, and Affiche writes to them.
		Boutton();
		Affiche();
	}
	
	//sauvegarde de la partie
	void Sauve()
	{
		partie.edit().putInt("niveau", niveau).putInt("argent", argent).putInt("rembourser", rembourser).commit();
	}
	
	//fonction affichage du niveau
	public void Affiche()
	{
		Typeface police=Typeface.createFromAsset(getAssets(), "Poetsen.ttf");
		String[] mots=NIVEAUX[niveau-1];
		reponse=mots[4];
		int n=reponse.length();
		int[] ids={R.id.mot1, R.id.mot2, R.id.mot3, R.id.mot4, R.id.niveau, R.id.euro};
		for(int i=0;i<ids.length;i++)
		{
			TextView texte=(TextView)findViewById(ids[i]);
			texte.setTypeface(police);
			// Index 0 to 3 of ids gets the clue words, 4 gets the level label and 5 gets the
			// balance.
			texte.setText(i<4 ? mots[i] : i==4 ? "Level "+niveau : "Balance : "+argent);
		}
		//lettres de la réponse puis au hasard, mélangées selon le niveau
		Random hasard=new Random(niveau);
		// The Random is seeded with the level, so the filler letters and the shuffle repeat each
		// time a level is drawn, and a recreated game shows the same buttons.
		List<Integer> ordre=new ArrayList<Integer>();
		char[] tirage=new char[lettres.length];
		for(int i=0;i<lettres.length;i++)
		{
			ordre.add(i);
			// For COW, slots 0 to 2 hold C, O and W, and slots 3 to 11 hold random capitals.
			tirage[i]=i<n ? reponse.charAt(i) : (char)('A'+hasard.nextInt(26));
		}
		Collections.shuffle(ordre, hasard);
		for(int k=0;k<lettres.length;k++)
		{
			int place=ordre.get(k);
			lettres[k].setText(""+tirage[place]);
			//cachées : lettres obtenues, et lettres en trop une fois enlevées
			lettres[k].setVisibility(place<obtenues || (utiliser && place>=n) ? View.INVISIBLE : View.VISIBLE);
		}
		//cases : les lettres obtenues y restent
		for(int s=0;s<cases.length;s++)
		{
			// Every cell starts unlinked, including obtained ones, so Rend ignores a click on an
			// obtained letter.
			origine[s]=-1;
			cases[s].setText(s<obtenues ? ""+reponse.charAt(s) : "");
			cases[s].setVisibility(s<n ? View.VISIBLE : View.GONE);
		}
		Couleur(R.drawable.b2);
		// Checks at once, in case obtained letters already fill the whole word.
		Verifie();
	}
	
	//fond des cases, les lettres obtenues à part
	void Couleur(int fond)
	{
		for(int s=0;s<cases.length;s++) cases[s].setBackgroundResource(s<obtenues ? R.drawable.b2_ok : fond);
	}
	
	//vérifie le mot quand toutes les cases sont remplies
	void Verifie()
	{
		String mot="";
		// Empty cells add nothing, so a shorter string means a free cell remains; for BEACH, B, E
		// and three blanks give "BE".
		for(int s=0;s<reponse.length();s++) mot+=cases[s].getText();
		if(mot.length()<reponse.length()) return;
		if(!mot.equals(reponse))
		{
			//mauvais mot : cases en rouge
			Couleur(R.drawable.fd_rouge);
			return;
		}
		//mot trouvé : 10 gagnés, le crédit est remboursé en premier
		int rembourse=Math.min(rembourser, 10);
		rembourser-=rembourse;
		argent+=10-rembourse;
		//niveau suivant, après le dernier retour au premier
		niveau=niveau%NIVEAUX.length+1;
		// The per-word state is reset before Affiche redraws, so the new level shows all twelve
		// buttons and no obtained letter.
		utiliser=false;
		obtenues=0;
		Sauve();
		Affiche();
	}
	
	//rend la lettre d'une case à son bouton
	void Rend(int s)
	{
		// A negative origin means an empty or an obtained cell, and both are left as they are.
		if(origine[s]<0) return;
		lettres[origine[s]].setVisibility(View.VISIBLE);
		origine[s]=-1;
		cases[s].setText("");
		Couleur(R.drawable.b2);
	}
	
	//ouvre la banque
	void OuvreBanque()
	{
		startActivity(new Intent(Jeu.this,Banque.class));
	}
	
	//fonction boutons
	public void Boutton()
	{
		int[] ids_lettres={R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12};
		int[] ids_cases={R.id.b2_1, R.id.b2_2, R.id.b2_3, R.id.b2_4, R.id.b2_5, R.id.b2_6, R.id.b2_7, R.id.b2_8};
		for(int k=0;k<lettres.length;k++)
		{
			final int b=k;
			lettres[k]=(Button)findViewById(ids_lettres[k]);
			//la lettre va dans la première case vide
			lettres[k].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Starts after the obtained cells and fills the first free one. When every
					// cell is full, the click does nothing.
					for(int s=obtenues;s<reponse.length();s++) if(origine[s]<0)
					{
						origine[s]=b;
						cases[s].setText(lettres[b].getText());
						lettres[b].setVisibility(View.INVISIBLE);
						Verifie();
						return;
					}
				}
			});
		}
		for(int s=0;s<cases.length;s++)
		{
			final int c=s;
			cases[s]=(TextView)findViewById(ids_cases[s]);
			cases[s].setGravity(Gravity.CENTER);
			cases[s].setTextColor(Color.BLACK);
			//une case remplie rend sa lettre
			cases[s].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Rend(c);
				}
			});
		}
		//banque
		findViewById(R.id.carte).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				OuvreBanque();
			}
		});
		//commandes vocales
		findViewById(R.id.micro).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				// Request code 1 is sent, but onActivityResult does not check it.
				startActivityForResult(i, 1);
			}
		});
	}
	
	//résultat de la reconnaissance vocale : "bank" ouvre la banque, "clean" vide le mot
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode!=RESULT_OK) return;
		// Candidates are tried in order, ignoring case. The first that is a command runs it and
		// stops, and other words change nothing.
		for(String mot : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
		{
			if(mot.equalsIgnoreCase("bank")) { OuvreBanque(); return; }
			// Rend skips empty and obtained cells, so only placed letters go back to their
			// buttons.
			if(mot.equalsIgnoreCase("clean")) { for(int s=0;s<cases.length;s++) Rend(s); return; }
		}
	}
}
