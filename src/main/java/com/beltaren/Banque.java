package com.beltaren;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

//gestion avec la banque

public class Banque extends MainActivity {
	
	/**
	 * Both values are int copies taken when the activity is built. Later changes to Jeu.argent or
	 * Jeu.rembourser don't reach this screen until it is created again.
	 */
	int argent_gagner=Jeu.argent;
	int rembourser=Jeu.rembourser;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banque);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//fonction affichage : à modifier si besoin
		Affiche();
		//fonction pour les boutons : à modifier si besoin
		Boutton();
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)  {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            // Goes back to the Jeu below, created again, and closes this screen. Returning true
	            // stops the default back handling.
	            Intent i=new Intent(Banque.this,Jeu.class);
	            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            startActivity(i);
	            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);   
	    }
	
	
	//fonction affichage des banques
	public void Affiche() 
	{
		//police d'écriture
		Typeface police=Typeface.createFromAsset(getAssets(), "Poetsen.ttf");
		//textview
		TextView argent=(TextView)findViewById(R.id.argent);
		TextView credit=(TextView)findViewById(R.id.credit);
		//boutons
		Button prendre_credit=(Button)findViewById(R.id.prendre_credit);
		Button enl=(Button)findViewById(R.id.enl);
		Button obt=(Button)findViewById(R.id.obt);
		//police
		argent.setTypeface(police);
		credit.setTypeface(police);
		prendre_credit.setTypeface(police);
		enl.setTypeface(police);
		obt.setTypeface(police);
		
		//affichage argent
		argent.setText("Account balance : "+argent_gagner+"  ");
		credit.setText("Credit to repay : "+rembourser+"  ");
		//affichage boutons
		prendre_credit.setText("  Take a credit of 10 ");
		// The prices in these labels are separate literals from the 10 and 20 checks in Boutton,
		// so change them together.
		enl.setText(" Remove letters for 20 ");
		obt.setText(" Obtain a letter for 10  ");
			
			//affichage dollars
			argent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dollar, 0);
			credit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dollar, 0);
			prendre_credit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.planete1, 0,R.drawable.dollar2,0);
			enl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.planete2, 0,R.drawable.dollar2,0);
			obt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.planete3, 0,R.drawable.dollar2,0);
	}  
	
	//fonction bouttons
	public void Boutton()
	{
		//boutons
		Button prendre_credit=(Button)findViewById(R.id.prendre_credit);
		Button enl=(Button)findViewById(R.id.enl);
		Button obt=(Button)findViewById(R.id.obt);
		
		//image bulle
		final ImageView bulle1=(ImageView)findViewById(R.id.bulle1);
		
		//obtenir lettre
		obt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {  
				
				//si cas possible avec l'argent
				if(argent_gagner>=10) 
				{
					// Only a flag is set here. This class never deducts the 10, and the check
					// reads the copy in argent_gagner, not Jeu.argent.
					Jeu.obtenir_lettre=true;
					//retour à l'activity
					Intent i=new Intent(Banque.this,Jeu.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					}  	
				else
				{
					//image bulle
					bulle1.setVisibility(View.VISIBLE);
					// The bubble is never hidden again in this class; later clicks only swap its
					// image.
					bulle1.setBackgroundResource(R.drawable.bulle1); 	
				}
				
			}  
		});  
		
		//enlever lettre
		enl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {  
				
				//si cas possible avec l'argent
				if(argent_gagner>=20)
				{
					//si pas utilisé
					if(Jeu.utiliser==false)
						{
						Jeu.enlever_lettre=true;
						// Marks the removal as used, so any further try shows bulle2 for as long
						// as Jeu.utiliser stays true.
						Jeu.utiliser=true;
						//retour à l'activity
						Intent i=new Intent(Banque.this,Jeu.class);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						}
					else
					{
						//image bulle
						bulle1.setVisibility(View.VISIBLE);
						bulle1.setBackgroundResource(R.drawable.bulle2); 	
					}
				}
				else
				{
					//image bulle
					bulle1.setVisibility(View.VISIBLE);
					bulle1.setBackgroundResource(R.drawable.bulle1); 	
				}
			}
				}); 
		
		//prendre credit
		prendre_credit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {  
				
				//si cas possible avec la ressource
				if(rembourser==0)
					{
					Jeu.prendre_credit=true;
					//retour à l'activity
					Intent i=new Intent(Banque.this,Jeu.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					}
				else
					{
					//image bulle
					bulle1.setVisibility(View.VISIBLE);
					bulle1.setBackgroundResource(R.drawable.bulle3); 	
					}
					
				}
				}); 
		
	}
	
}
