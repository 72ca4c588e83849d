/*
 * Displays the rules layout and reports a screen view to analytics. It styles the action bar, the
 * status bar and two button images from the stored "couleur" choice. onCreate reads that
 * preference twice: once for the bar colors and once for the drawable ids of the regles_annuler
 * and regles_reinitialiser images. Up and Back both start ActiviteJeu with CLEAR_TOP.
 */
package com.velretia.android.numberslite;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ActiviteRegles extends Activity
{
	/**
	 * Static, so one reference is shared by every instance; each onCreate reassigns it before any
	 * read.
	 */
	private static SharedPreferences preferences;
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);
        }
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	    // The layout has to be set before the findViewById calls further down, which would
	    // otherwise return null for both images.
	    setContentView(R.layout.activite_regles);
	    
	    ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM , ActionBar.DISPLAY_SHOW_CUSTOM);
		ColorDrawable couleurDrawable = null;
		// Fallback status-bar color for a stored value outside "1" to "10"; the action bar
		// drawable then stays null.
		int couleurCadre = getResources().getColor(R.color.bleu_700);
		
		// String key, "7" when unset; for example "8" gives violet_500 for the bar and violet_700
		// for the status bar, and at most one of the distinct-key if blocks below matches.
		String choixCouleur = preferences.getString("couleur", "7");
		
		if(choixCouleur.equals("1"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.bleu_gris_500));
			couleurCadre = getResources().getColor(R.color.bleu_gris_700);
		}
		if(choixCouleur.equals("2"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.gris_500));
			couleurCadre = getResources().getColor(R.color.gris_700);
		}
		if(choixCouleur.equals("3"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.orange_500));
			couleurCadre = getResources().getColor(R.color.orange_700);
		}
		if(choixCouleur.equals("4"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.vert_500));
			couleurCadre = getResources().getColor(R.color.vert_700);
		}
		if(choixCouleur.equals("5"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.sarcelle_500));
			couleurCadre = getResources().getColor(R.color.sarcelle_700);
		}
		if(choixCouleur.equals("6"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.cyan_500));
			couleurCadre = getResources().getColor(R.color.cyan_700);
		}
		if(choixCouleur.equals("7"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.bleu_500));
			couleurCadre = getResources().getColor(R.color.bleu_700);
		}
		if(choixCouleur.equals("8"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.violet_500));
			couleurCadre = getResources().getColor(R.color.violet_700);
		}
		if(choixCouleur.equals("9"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.rose_500));
			couleurCadre = getResources().getColor(R.color.rose_700);
		}
		if(choixCouleur.equals("10"))
		{
			couleurDrawable = new ColorDrawable(getResources().getColor(R.color.rouge_500));
			couleurCadre = getResources().getColor(R.color.rouge_700);
		}
		actionBar.setBackgroundDrawable(couleurDrawable);
		
		// setStatusBarColor exists only from API 21, so older devices keep their default status
		// bar.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 
		{
			this.getWindow().setStatusBarColor(couleurCadre);
		}
		
		// Blue ids are preset, so an unknown or missing value keeps blue buttons, unlike the
		// action bar above, which gets a null drawable in that case. For example, "9" ends with
		// the rose annuler and reinitialiser images.
		int idBoutonAnnuler = R.drawable.annuler_bleu_har_500;
		int idBoutonReinitialiser = R.drawable.reinitialiser_bleu_har_500;
		// Same key and default as choixCouleur, read a second time, so both chains settle on the
		// same color.
		String choixCouleurDeBase = preferences.getString("couleur", "7");
	    
		if (choixCouleurDeBase.equals("1"))
		{
			idBoutonAnnuler = R.drawable.annuler_bleu_gris_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_bleu_gris_har_500;
		}
		if (choixCouleurDeBase.equals("2"))
		{
			idBoutonAnnuler = R.drawable.annuler_gris_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_gris_har_500;
		}
		if (choixCouleurDeBase.equals("3"))
		{
			idBoutonAnnuler = R.drawable.annuler_orange_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_orange_har_500;
		}
		if (choixCouleurDeBase.equals("4"))
		{
			idBoutonAnnuler = R.drawable.annuler_vert_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_vert_har_500;
		}
		if (choixCouleurDeBase.equals("5"))
		{
			idBoutonAnnuler = R.drawable.annuler_sarcelle_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_sarcelle_har_500;
		}
		if (choixCouleurDeBase.equals("6"))
		{
			idBoutonAnnuler = R.drawable.annuler_cyan_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_cyan_har_500;
		}
		if (choixCouleurDeBase.equals("7"))
		{
			idBoutonAnnuler = R.drawable.annuler_bleu_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_bleu_har_500;
		}
		if (choixCouleurDeBase.equals("8"))
		{
			idBoutonAnnuler = R.drawable.annuler_violet_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_violet_har_500;
		}
		if (choixCouleurDeBase.equals("9"))
		{
			idBoutonAnnuler = R.drawable.annuler_rose_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_rose_har_500;
		}
		if (choixCouleurDeBase.equals("10"))
		{
			idBoutonAnnuler = R.drawable.annuler_rouge_har_500;
			idBoutonReinitialiser = R.drawable.reinitialiser_rouge_har_500;
		}
		
		// Both views must exist in R.layout.activite_regles, otherwise the calls on them below
		// throw NullPointerException.
		ImageView boutonAnnuler = (ImageView) findViewById(R.id.regles_annuler);
		ImageView boutonReinitialiser = (ImageView) findViewById(R.id.regles_reinitialiser);
		boutonAnnuler.setImageDrawable(getResources().getDrawable(idBoutonAnnuler));
		boutonReinitialiser.setImageDrawable(getResources().getDrawable(idBoutonReinitialiser));
		
		// The cast requires the Application object to be NumbersLite; the screen name is set
		// before sending so the screen-view hit carries it.
		NumbersLite application = (NumbersLite) getApplication();
	    tracker = application.getTracker(TrackerType.APP_TRACKER);
	    // Screen name
	    tracker.setScreenName("ActiviteRegles");
	    // Send a screen view.
	    tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	// Etre capable de revenir à la page principale du jeu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean suite = false;
		// Up (android.R.id.home) starts ActiviteJeu with CLEAR_TOP, closing this screen and any
		// others above an existing ActiviteJeu in the task instead of adding another copy; other
		// items go to the framework.
		switch(item.getItemId()) 
		{
		case android.R.id.home:
			Intent intentionActiviteJeu = new Intent(this, ActiviteJeu.class);
			intentionActiviteJeu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentionActiviteJeu);
			suite = true;
			break;
		default:
			suite = super.onOptionsItemSelected(item);
		}
		return suite;
	}
	
	// Etre capable de revenir à la page principale du jeu
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{	
	    boolean suite = false;
		// Back performs the same navigation as Up and returns true to consume the key; every other
		// key returns false here without being passed to the superclass.
		switch(keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
				Intent intentionActiviteJeu = new Intent(this, ActiviteJeu.class);
				intentionActiviteJeu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentionActiviteJeu);
				suite = true;
				break;
		}
		return suite;
	}
}
