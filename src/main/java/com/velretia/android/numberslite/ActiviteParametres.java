/*
 * Shows the settings screen built from the preference XML and reports a screen view to analytics.
 * It tints the action bar, and on Lollipop and later the status bar, from the stored "couleur"
 * choice. onCreate styles the window first; onPostCreate then loads the preference tree and binds
 * the "duree", "difficulte" and "couleur" entries to one shared summary listener. Both the Up
 * button and the Back key start ActiviteJeu with CLEAR_TOP instead of just finishing this screen.
 */
package com.velretia.android.numberslite;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ActiviteParametres extends PreferenceActivity {
	/**
	 * Default shared preferences, the same store this screen edits; the color is read from it only
	 * in onCreate, so a newly picked color shows on the bars only once the activity is created
	 * again.
	 */
	private SharedPreferences preferences;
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

		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM , ActionBar.DISPLAY_SHOW_CUSTOM);
		ColorDrawable couleurDrawable = null;
		// Fallback status-bar color, kept when the stored value matches none of "1" to "10"; in
		// that case couleurDrawable is still null when it reaches the action bar.
		int couleurCadre = getResources().getColor(R.color.bleu_700);
		
		// Color choice is stored as a string key, "7" when unset; for example "4" gives vert_500
		// for the bar and vert_700 for the status bar. The keys are distinct, so at most one of
		// the independent if blocks below matches.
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
		
		// setStatusBarColor exists only from API 21, hence the version guard.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 
		{
			this.getWindow().setStatusBarColor(couleurCadre);
		}
		
		// The cast requires the Application object to be NumbersLite, otherwise it throws
		// ClassCastException; the screen name is set on the tracker before sending so the hit
		// carries it.
		NumbersLite application = (NumbersLite) getApplication();
	    tracker = application.getTracker(TrackerType.APP_TRACKER);
	    // Screen name
	    tracker.setScreenName("ActiviteParametres");
	    // Send a screen view.
	    tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	// Etre capable de revenir à la page principale du jeu
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
		{
			boolean suite = false;
			// Up (android.R.id.home) starts ActiviteJeu with CLEAR_TOP, which closes this screen
			// and any others above an existing ActiviteJeu in the task rather than stacking a new
			// copy; other items go to the framework.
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
		// Back runs the same navigation as Up and returns true to consume the key; every other key
		// returns false here without reaching the superclass.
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

	@Override
	protected void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		
		// Preferences must be added before findPreference, which finds nothing on an empty screen;
		// each of the three keys below must exist in R.xml.parametres or the binding receives
		// null.
		addPreferencesFromResource(R.xml.parametres);
		
		bindPreferenceSummary(findPreference("duree"));
		bindPreferenceSummary(findPreference("difficulte"));
		bindPreferenceSummary(findPreference("couleur"));
	}
		
	// Keeps each preference's summary in step with its value
	private static Preference.OnPreferenceChangeListener summaryUpdateListener = new SummaryUpdateListener();
		
	/**
	 * Attaches the shared listener and immediately feeds it the stored value, so the summary is
	 * filled in at launch and not only after the first change. A missing key is passed as "", and
	 * each bound key must be stored as a string because getString is used.
	 */
	private static void bindPreferenceSummary(Preference preference) 
	{
		preference.setOnPreferenceChangeListener(summaryUpdateListener);
		summaryUpdateListener.onPreferenceChange(preference,
				PreferenceManager.getDefaultSharedPreferences(
				preference.getContext()).getString(preference.getKey(), ""));
	}	
}
