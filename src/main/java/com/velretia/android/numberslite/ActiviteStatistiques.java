/*
 * Shows the player's statistics for modes one, two and three, each split into values 1 to 5, by
 * reading counters from NumbersDatabase into text views. onCreate first colours the action bar and
 * status bar from the "couleur" preference, then opens the database. For each mode it calls a load
 * method that fills that mode's 3x3 string array and copies row 0 (games played, games won, win
 * percentage) into the value's views. It then computes a per-value average from two
 * ProgressCounters fields and sends a screen view to the analytics tracker. The database stays
 * open until onDestroy, and both the Up button and the Back key go back to ActiviteJeu.
 */
package com.velretia.android.numberslite;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;

// Statistiques du jeu
public class ActiviteStatistiques extends Activity {

	/**
	 * Created in onCreate and used both by the three load methods and by the average lookups;
	 * onDestroy closes it.
	 */
	private NumbersDatabase statsDatabase;

	/**
	 * Each load call writes one row per cursor row, starting again at row 0, and onCreate reads
	 * only row 0 right after the call; columns are played count, won count and percentage text,
	 * and the two arrays below follow the same layout.
	 */
	private String[][] oneTimeStats = new String[3][3];		// stats mode 1 temps, valeurs 1 à 5
	private String[][] twoTimesStats = new String[3][3];	// stats mode 2 temps, valeurs 1 à 5
	private String[][] threeTimesStats = new String[3][3];	// stats mode = 3 temps, valeurs 1 à 5
	/**
	 * Static, so every onCreate reassigns it from the default shared preferences; here it is read
	 * only for the colour choice.
	 */
	private static SharedPreferences preferences;			// préférences
	
	/**
	 * Fetched from the application in onCreate and used once to report this screen.
	 */
	Tracker tracker;
	
	@Override
	protected void onDestroy() {
		// Null when onCreate stopped before creating the database, so the check avoids a
		// NullPointerException on close.
		if (statsDatabase != null) {
			statsDatabase.close();
		}
		super.onDestroy();
	}
	
	// Initialisation de l'activité
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Up arrow is enabled only where getActionBar exists (API 11 and later); its clicks
		// reach onOptionsItemSelected as android.R.id.home.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Must be loaded before the colour lookup below reads it.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.setContentView(R.layout.activite_statistiques);			// layout
		ActionBar ab = getActionBar();
		
		// The second argument is the mask, so only DISPLAY_SHOW_CUSTOM is switched on and other
		// display options keep their current state.
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
		ColorDrawable cd = null;

		// Status bar colour used when the preference matches none of "1" to "10"; the default
		// preference "7" also gives this blue.
		int couleur = getResources().getColor(R.color.bleu_700);
		// Each value from "1" to "10" picks a 500 shade for the action bar and a 700 shade for the
		// status bar; equals is exact, so at most one of the ifs below matches.
		String couleurPreference = preferences.getString("couleur", "7");		// défaut = bleu
		
		if (couleurPreference.equals("1")) {
			cd = new ColorDrawable(getResources().getColor(R.color.bleu_gris_500));
			couleur = getResources().getColor(R.color.bleu_gris_700);
		}
		if (couleurPreference.equals("2")) {
			cd = new ColorDrawable(getResources().getColor(R.color.gris_500));
			couleur = getResources().getColor(R.color.gris_700);
		}
		if (couleurPreference.equals("3")) {
			cd = new ColorDrawable(getResources().getColor(R.color.orange_500));
			couleur = getResources().getColor(R.color.orange_700);
		}
		if (couleurPreference.equals("4")) {
			cd = new ColorDrawable(getResources().getColor(R.color.vert_500));
			couleur = getResources().getColor(R.color.vert_700);
		}
		if (couleurPreference.equals("5")) {
			cd = new ColorDrawable(getResources().getColor(R.color.sarcelle_500));
			couleur = getResources().getColor(R.color.sarcelle_700);
		}
		if (couleurPreference.equals("6")) {
			cd = new ColorDrawable(getResources().getColor(R.color.cyan_500));
			couleur = getResources().getColor(R.color.cyan_700);
		}
		if (couleurPreference.equals("7")) {
			cd = new ColorDrawable(getResources().getColor(R.color.bleu_500));
			couleur = getResources().getColor(R.color.bleu_700);
		}
		if (couleurPreference.equals("8")) {
			cd = new ColorDrawable(getResources().getColor(R.color.violet_500));
			couleur = getResources().getColor(R.color.violet_700);
		}
		if (couleurPreference.equals("9")) {
			cd = new ColorDrawable(getResources().getColor(R.color.rose_500));
			couleur = getResources().getColor(R.color.rose_700);
		}
		if (couleurPreference.equals("10")) {
			cd = new ColorDrawable(getResources().getColor(R.color.rouge_500));
			couleur = getResources().getColor(R.color.rouge_700);
		}
		ab.setBackgroundDrawable(cd);
			
		// Window.setStatusBarColor exists only from API 21, so older devices keep their own status
		// bar colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(couleur);
		}
		
		// getDatabase is called before any query below needs the database; the instance is kept in
		// the field so onDestroy can close it.
		statsDatabase = new NumbersDatabase(this);
		statsDatabase.getDatabase();
		
		// sets de reférences
		TextView tv_modeuntemps1_calculs = (TextView) findViewById(R.id.statistiques_modeuntemps1_calculs);
		// Each value 1 to 5 of a mode has four views: the average count, games played, games won
		// and win percentage.
		TextView tv_modeuntemps1_parties = (TextView) findViewById(R.id.statistiques_modeuntemps1_parties);
		TextView tv_modeuntemps1_gagnees = (TextView) findViewById(R.id.statistiques_modeuntemps1_gagnees);
		TextView tv_modeuntemps1_pourcentage = (TextView) findViewById(R.id.statistiques_modeuntemps1_pourcentage);
		TextView tv_modeuntemps2_calculs = (TextView) findViewById(R.id.statistiques_modeuntemps2_calculs);
		TextView tv_modeuntemps2_parties = (TextView) findViewById(R.id.statistiques_modeuntemps2_parties);
		TextView tv_modeuntemps2_gagnees = (TextView) findViewById(R.id.statistiques_modeuntemps2_gagnees);
		TextView tv_modeuntemps2_pourcentage = (TextView) findViewById(R.id.statistiques_modeuntemps2_pourcentage);
		TextView tv_modeuntemps3_calculs = (TextView) findViewById(R.id.statistiques_modeuntemps3_calculs);
		TextView tv_modeuntemps3_parties = (TextView) findViewById(R.id.statistiques_modeuntemps3_parties);
		TextView tv_modeuntemps3_gagnees = (TextView) findViewById(R.id.statistiques_modeuntemps3_gagnees);
		TextView tv_modeuntemps3_pourcentage = (TextView) findViewById(R.id.statistiques_modeuntemps3_pourcentage);
		TextView tv_modeuntemps4_calculs = (TextView) findViewById(R.id.statistiques_modeuntemps4_calculs);
		TextView tv_modeuntemps4_parties = (TextView) findViewById(R.id.statistiques_modeuntemps4_parties);
		TextView tv_modeuntemps4_gagnees = (TextView) findViewById(R.id.statistiques_modeuntemps4_gagnees);
		TextView tv_modeuntemps4_pourcentage = (TextView) findViewById(R.id.statistiques_modeuntemps4_pourcentage);
		TextView tv_modeuntemps5_calculs = (TextView) findViewById(R.id.statistiques_modeuntemps5_calculs);
		TextView tv_modeuntemps5_parties = (TextView) findViewById(R.id.statistiques_modeuntemps5_parties);
		TextView tv_modeuntemps5_gagnees = (TextView) findViewById(R.id.statistiques_modeuntemps5_gagnees);
		TextView tv_modeuntemps5_pourcentage = (TextView) findViewById(R.id.statistiques_modeuntemps5_pourcentage);

		// tableau de strings avec les stats pour le mode 1 temps
        loadOneTimeStats(1);
        // Row 0 must be copied into the views before the next loadOneTimeStats call, because that
        // call writes row 0 again for the next value.
        tv_modeuntemps1_parties.setText(oneTimeStats[0][0]);
        tv_modeuntemps1_gagnees.setText(oneTimeStats[0][1]);
        tv_modeuntemps1_pourcentage.setText(oneTimeStats[0][2]);
        loadOneTimeStats(2);
        tv_modeuntemps2_parties.setText(oneTimeStats[0][0]);
        tv_modeuntemps2_gagnees.setText(oneTimeStats[0][1]);
        tv_modeuntemps2_pourcentage.setText(oneTimeStats[0][2]);
        loadOneTimeStats(3);
        tv_modeuntemps3_parties.setText(oneTimeStats[0][0]);
        tv_modeuntemps3_gagnees.setText(oneTimeStats[0][1]);
        tv_modeuntemps3_pourcentage.setText(oneTimeStats[0][2]);
        loadOneTimeStats(4);
        tv_modeuntemps4_parties.setText(oneTimeStats[0][0]);
        tv_modeuntemps4_gagnees.setText(oneTimeStats[0][1]);
        tv_modeuntemps4_pourcentage.setText(oneTimeStats[0][2]);
        loadOneTimeStats(5);
        tv_modeuntemps5_parties.setText(oneTimeStats[0][0]);
        tv_modeuntemps5_gagnees.setText(oneTimeStats[0][1]);
        tv_modeuntemps5_pourcentage.setText(oneTimeStats[0][2]);
        
        // tableau de strings avec les stats pour le mode 2 temps
		// références
		TextView tv_modedeuxtemps1_calculs = (TextView) findViewById(R.id.statistiques_modedeuxtemps1_calculs);
		TextView tv_modedeuxtemps1_parties = (TextView) findViewById(R.id.statistiques_modedeuxtemps1_parties);
		TextView tv_modedeuxtemps1_gagnees = (TextView) findViewById(R.id.statistiques_modedeuxtemps1_gagnees);
		TextView tv_modedeuxtemps1_pourcentage = (TextView) findViewById(R.id.statistiques_modedeuxtemps1_pourcentage);
		TextView tv_modedeuxtemps2_calculs = (TextView) findViewById(R.id.statistiques_modedeuxtemps2_calculs);
		TextView tv_modedeuxtemps2_parties = (TextView) findViewById(R.id.statistiques_modedeuxtemps2_parties);
		TextView tv_modedeuxtemps2_gagnees = (TextView) findViewById(R.id.statistiques_modedeuxtemps2_gagnees);
		TextView tv_modedeuxtemps2_pourcentage = (TextView) findViewById(R.id.statistiques_modedeuxtemps2_pourcentage);
		TextView tv_modedeuxtemps3_calculs = (TextView) findViewById(R.id.statistiques_modedeuxtemps3_calculs);
		TextView tv_modedeuxtemps3_parties = (TextView) findViewById(R.id.statistiques_modedeuxtemps3_parties);
		TextView tv_modedeuxtemps3_gagnees = (TextView) findViewById(R.id.statistiques_modedeuxtemps3_gagnees);
		TextView tv_modedeuxtemps3_pourcentage = (TextView) findViewById(R.id.statistiques_modedeuxtemps3_pourcentage);
		TextView tv_modedeuxtemps4_calculs = (TextView) findViewById(R.id.statistiques_modedeuxtemps4_calculs);
		TextView tv_modedeuxtemps4_parties = (TextView) findViewById(R.id.statistiques_modedeuxtemps4_parties);
		TextView tv_modedeuxtemps4_gagnees = (TextView) findViewById(R.id.statistiques_modedeuxtemps4_gagnees);
		TextView tv_modedeuxtemps4_pourcentage = (TextView) findViewById(R.id.statistiques_modedeuxtemps4_pourcentage);
		TextView tv_modedeuxtemps5_calculs = (TextView) findViewById(R.id.statistiques_modedeuxtemps5_calculs);
		TextView tv_modedeuxtemps5_parties = (TextView) findViewById(R.id.statistiques_modedeuxtemps5_parties);
		TextView tv_modedeuxtemps5_gagnees = (TextView) findViewById(R.id.statistiques_modedeuxtemps5_gagnees);
		TextView tv_modedeuxtemps5_pourcentage = (TextView) findViewById(R.id.statistiques_modedeuxtemps5_pourcentage);		

        // Same order rule as mode one: show row 0 of twoTimesStats before the next
        // loadTwoTimesStats call replaces it.
        loadTwoTimesStats(1);
        tv_modedeuxtemps1_parties.setText(twoTimesStats[0][0]);
        tv_modedeuxtemps1_gagnees.setText(twoTimesStats[0][1]);
        tv_modedeuxtemps1_pourcentage.setText(twoTimesStats[0][2]);
        loadTwoTimesStats(2);
        tv_modedeuxtemps2_parties.setText(twoTimesStats[0][0]);
        tv_modedeuxtemps2_gagnees.setText(twoTimesStats[0][1]);
        tv_modedeuxtemps2_pourcentage.setText(twoTimesStats[0][2]);
        loadTwoTimesStats(3);
        tv_modedeuxtemps3_parties.setText(twoTimesStats[0][0]);
        tv_modedeuxtemps3_gagnees.setText(twoTimesStats[0][1]);
        tv_modedeuxtemps3_pourcentage.setText(twoTimesStats[0][2]);
        loadTwoTimesStats(4);
        tv_modedeuxtemps4_parties.setText(twoTimesStats[0][0]);
        tv_modedeuxtemps4_gagnees.setText(twoTimesStats[0][1]);
        tv_modedeuxtemps4_pourcentage.setText(twoTimesStats[0][2]);
        loadTwoTimesStats(5);
        tv_modedeuxtemps5_parties.setText(twoTimesStats[0][0]);
        tv_modedeuxtemps5_gagnees.setText(twoTimesStats[0][1]);
        tv_modedeuxtemps5_pourcentage.setText(twoTimesStats[0][2]);
		
        // tableau de strings avec les stats pour le mode 3 temps
		// références
		TextView tv_modetroistemps1_calculs = (TextView) findViewById(R.id.statistiques_modetroistemps1_calculs);
		TextView tv_modetroistemps1_parties = (TextView) findViewById(R.id.statistiques_modetroistemps1_parties);
		TextView tv_modetroistemps1_gagnees = (TextView) findViewById(R.id.statistiques_modetroistemps1_gagnees);
		TextView tv_modetroistemps1_pourcentage = (TextView) findViewById(R.id.statistiques_modetroistemps1_pourcentage);
		TextView tv_modetroistemps2_calculs = (TextView) findViewById(R.id.statistiques_modetroistemps2_calculs);
		TextView tv_modetroistemps2_parties = (TextView) findViewById(R.id.statistiques_modetroistemps2_parties);
		TextView tv_modetroistemps2_gagnees = (TextView) findViewById(R.id.statistiques_modetroistemps2_gagnees);
		TextView tv_modetroistemps2_pourcentage = (TextView) findViewById(R.id.statistiques_modetroistemps2_pourcentage);
		TextView tv_modetroistemps3_calculs = (TextView) findViewById(R.id.statistiques_modetroistemps3_calculs);
		TextView tv_modetroistemps3_parties = (TextView) findViewById(R.id.statistiques_modetroistemps3_parties);
		TextView tv_modetroistemps3_gagnees = (TextView) findViewById(R.id.statistiques_modetroistemps3_gagnees);
		TextView tv_modetroistemps3_pourcentage = (TextView) findViewById(R.id.statistiques_modetroistemps3_pourcentage);
		TextView tv_modetroistemps4_calculs = (TextView) findViewById(R.id.statistiques_modetroistemps4_calculs);
		TextView tv_modetroistemps4_parties = (TextView) findViewById(R.id.statistiques_modetroistemps4_parties);
		TextView tv_modetroistemps4_gagnees = (TextView) findViewById(R.id.statistiques_modetroistemps4_gagnees);
		TextView tv_modetroistemps4_pourcentage = (TextView) findViewById(R.id.statistiques_modetroistemps4_pourcentage);
		TextView tv_modetroistemps5_calculs = (TextView) findViewById(R.id.statistiques_modetroistemps5_calculs);
		TextView tv_modetroistemps5_parties = (TextView) findViewById(R.id.statistiques_modetroistemps5_parties);
		TextView tv_modetroistemps5_gagnees = (TextView) findViewById(R.id.statistiques_modetroistemps5_gagnees);
		TextView tv_modetroistemps5_pourcentage = (TextView) findViewById(R.id.statistiques_modetroistemps5_pourcentage);			

        // Same order rule for mode three with threeTimesStats.
        loadThreeTimesStats(1);
        tv_modetroistemps1_parties.setText(threeTimesStats[0][0]);
        tv_modetroistemps1_gagnees.setText(threeTimesStats[0][1]);
        tv_modetroistemps1_pourcentage.setText(threeTimesStats[0][2]);
        loadThreeTimesStats(2);
        tv_modetroistemps2_parties.setText(threeTimesStats[0][0]);
        tv_modetroistemps2_gagnees.setText(threeTimesStats[0][1]);
        tv_modetroistemps2_pourcentage.setText(threeTimesStats[0][2]);
        loadThreeTimesStats(3);
        tv_modetroistemps3_parties.setText(threeTimesStats[0][0]);
        tv_modetroistemps3_gagnees.setText(threeTimesStats[0][1]);
        tv_modetroistemps3_pourcentage.setText(threeTimesStats[0][2]);
        loadThreeTimesStats(4);
        tv_modetroistemps4_parties.setText(threeTimesStats[0][0]);
        tv_modetroistemps4_gagnees.setText(threeTimesStats[0][1]);
        tv_modetroistemps4_pourcentage.setText(threeTimesStats[0][2]);
        loadThreeTimesStats(5);
        tv_modetroistemps5_parties.setText(threeTimesStats[0][0]);
        tv_modetroistemps5_gagnees.setText(threeTimesStats[0][1]);
        tv_modetroistemps5_pourcentage.setText(threeTimesStats[0][2]);
        
	     // nombre "chanceux" d'opérations ============================================
		float nbresChanceux31;
		int nbreEssais31;
		// The average for mode 3, value 1 is counter fifth divided by counter fourth. A fourth of
		// 0 shows "0" instead, because a float division by 0 would give NaN or Infinity. Example:
		// fifth 37 and fourth 10 give 3.7, shown through formatNumber followed by the
		// statistiques_calculs text.
		ProgressCounters counters31 = statsDatabase.findStatistiqueGagne(3,  1);
		int longueurTableau = counters31.getFourth();
		if (longueurTableau == 0) {
			tv_modetroistemps1_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else{
			 nbreEssais31 = counters31.getFifth();
	    	 // The cast to float keeps the fraction; integer division would turn 37 / 10 into 3.
	    	 nbresChanceux31 = nbreEssais31 / (float) longueurTableau;
	    	 tv_modetroistemps1_calculs.setText(formatNumber(nbresChanceux31) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux32;
		int nbreEssais32;
		// Same computation for value 2; every block reads its own counters and writes only its own
		// view, so the blocks do not depend on each other's order.
		ProgressCounters counters32 = statsDatabase.findStatistiqueGagne(3,  2);
		int longueurTableau2 = counters32.getFourth();
		if (longueurTableau2 == 0) {
			tv_modetroistemps2_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais32 = counters32.getFifth();
	    	 nbresChanceux32 = nbreEssais32 / (float) longueurTableau2;
	    	 tv_modetroistemps2_calculs.setText(formatNumber(nbresChanceux32) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux33;
		int nbreEssais33;
		ProgressCounters counters33 = statsDatabase.findStatistiqueGagne(3,  3);
		int longueurTableau3 = counters33.getFourth();
		if (longueurTableau3 == 0) {
			tv_modetroistemps3_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais33 = counters33.getFifth();
	    	 nbresChanceux33 = nbreEssais33 / (float) longueurTableau3;
	    	 tv_modetroistemps3_calculs.setText(formatNumber(nbresChanceux33) + " " + getString(R.string.statistiques_calculs));
		}
		
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux34;
		int nbreEssais34;
		ProgressCounters counters34 = statsDatabase.findStatistiqueGagne(3,  4);
		int longueurTableau4 = counters34.getFourth();
		if (longueurTableau4 == 0) {
			tv_modetroistemps4_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais34 = counters34.getFifth();
	    	 nbresChanceux34 = nbreEssais34 / (float) longueurTableau4;
	    	 tv_modetroistemps4_calculs.setText(formatNumber(nbresChanceux34) + " " + getString(R.string.statistiques_calculs));
		}
		
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux35;
		int nbreEssais35;
		ProgressCounters counters35 = statsDatabase.findStatistiqueGagne(3,  5);
		int longueurTableau5 = counters35.getFourth();
		if (longueurTableau5 == 0) {
			tv_modetroistemps5_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais35 = counters35.getFifth();
	    	 nbresChanceux35 = nbreEssais35 / (float) longueurTableau5;
	    	 tv_modetroistemps5_calculs.setText(formatNumber(nbresChanceux35) + " " + getString(R.string.statistiques_calculs));
		}
		
	     // nombre "chanceux" d'opérations ============================================
		float nbresChanceux11;
		int nbreEssais11;
		// Mode 1 averages use the same pattern, with findStatistiqueGagne called with mode 1 and
		// values 1 to 5.
		ProgressCounters counters11 = statsDatabase.findStatistiqueGagne(1,  1);
		int longueurTableau11 = counters11.getFourth();
		if (longueurTableau11 == 0) {
			tv_modeuntemps1_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais11 = counters11.getFifth();
	    	 nbresChanceux11 = nbreEssais11 / (float) longueurTableau11;
	    	 tv_modeuntemps1_calculs.setText(formatNumber(nbresChanceux11) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux12;
		int nbreEssais12;
		ProgressCounters counters12 = statsDatabase.findStatistiqueGagne(1,  2);
		int longueurTableau12 = counters12.getFourth();
		if (longueurTableau12 == 0) {
			tv_modeuntemps2_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais12 = counters12.getFifth();
	    	 nbresChanceux12 = nbreEssais12 / (float) longueurTableau12;
	    	 tv_modeuntemps2_calculs.setText(formatNumber(nbresChanceux12) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux13;
		int nbreEssais13;
		ProgressCounters counters13 = statsDatabase.findStatistiqueGagne(1,  3);
		int longueurTableau13 = counters13.getFourth();
		if (longueurTableau13 == 0) {
			tv_modeuntemps3_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais13 = counters13.getFifth();
	    	 nbresChanceux13 = nbreEssais13 / (float) longueurTableau13;
	    	 tv_modeuntemps3_calculs.setText(formatNumber(nbresChanceux13) + " " + getString(R.string.statistiques_calculs));
		}
		
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux14;
		int nbreEssais14;
		ProgressCounters counters14 = statsDatabase.findStatistiqueGagne(1,  4);
		int longueurTableau14 = counters14.getFourth();
		if (longueurTableau14 == 0) {
			tv_modeuntemps4_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais14 = counters14.getFifth();
	    	 nbresChanceux14 = nbreEssais14 / (float) longueurTableau14;
	    	 tv_modeuntemps4_calculs.setText(formatNumber(nbresChanceux14) + " " + getString(R.string.statistiques_calculs));
		}
		
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux15;
		int nbreEssais15;
		ProgressCounters counters15 = statsDatabase.findStatistiqueGagne(1,  5);
		int longueurTableau15 = counters15.getFourth();
		if (longueurTableau15 == 0) {
			tv_modeuntemps5_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais15 = counters15.getFifth();
	    	 nbresChanceux15 = nbreEssais15 / (float) longueurTableau15;
	    	 tv_modeuntemps5_calculs.setText(formatNumber(nbresChanceux15) + " " + getString(R.string.statistiques_calculs));
		}
		
	     // nombre "chanceux" d'opérations ============================================
		float nbresChanceux21;
		int nbreEssais21;
		// Mode 2 averages, same pattern with mode 2.
		ProgressCounters counters21 = statsDatabase.findStatistiqueGagne(2,  1);
		int longueurTableau21 = counters21.getFourth();
		if (longueurTableau21 == 0) {
			tv_modedeuxtemps1_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais21 = counters21.getFifth();
	    	 nbresChanceux21 = nbreEssais21 / (float) longueurTableau21;
	    	 tv_modedeuxtemps1_calculs.setText(formatNumber(nbresChanceux21) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux22;
		int nbreEssais22;
		ProgressCounters counters22 = statsDatabase.findStatistiqueGagne(2,  2);
		int longueurTableau22 = counters22.getFourth();
		if (longueurTableau22 == 0) {
			tv_modedeuxtemps2_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais22 = counters22.getFifth();
	    	 nbresChanceux22 = nbreEssais22 / (float) longueurTableau22;
	    	 tv_modedeuxtemps2_calculs.setText(formatNumber(nbresChanceux22) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux23;
		int nbreEssais23;
		ProgressCounters counters23 = statsDatabase.findStatistiqueGagne(2,  3);
		int longueurTableau23 = counters23.getFourth();
		if (longueurTableau23 == 0) {
			tv_modedeuxtemps3_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais23 = counters23.getFifth();
	    	 nbresChanceux23 = nbreEssais23 / (float) longueurTableau23;
	    	 tv_modedeuxtemps3_calculs.setText(formatNumber(nbresChanceux23) + " " + getString(R.string.statistiques_calculs));
		}
        
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux24;
		int nbreEssais24;
		ProgressCounters counters24 = statsDatabase.findStatistiqueGagne(2,  4);
		int longueurTableau24 = counters24.getFourth();
		if (longueurTableau24 == 0) {
			tv_modedeuxtemps4_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais24 = counters24.getFifth();
	    	 nbresChanceux24 = nbreEssais24 / (float) longueurTableau24;
	    	 tv_modedeuxtemps4_calculs.setText(formatNumber(nbresChanceux24) + " " + getString(R.string.statistiques_calculs));
		}
		
		// nombre "chanceux" d'opérations ============================================
		float nbresChanceux25;
		int nbreEssais25;
		ProgressCounters counters25 = statsDatabase.findStatistiqueGagne(2,  5);
		int longueurTableau25 = counters25.getFourth();
		if (longueurTableau25 == 0) {
			tv_modedeuxtemps5_calculs.setText("0" + " " + getString(R.string.statistiques_calculs));
		} else {
			 nbreEssais25 = counters25.getFifth();
	    	 nbresChanceux25 = nbreEssais25 / (float) longueurTableau25;
	    	 tv_modedeuxtemps5_calculs.setText(formatNumber(nbresChanceux25) + " " + getString(R.string.statistiques_calculs));
		}
		
		// Google Analytics
		tracker = ((NumbersLite) getApplication()).getTracker(TrackerType.APP_TRACKER);
		// The screen name is set on the shared tracker before the hit is built, so the view is
		// recorded under this activity.
		tracker.setScreenName("ActiviteStatistiques");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean b = false;
		
		// Up starts ActiviteJeu instead of relying on the default Up handling.
		if (item.getItemId() == android.R.id.home){
			Intent intent = new Intent(this, ActiviteJeu.class);
        	// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an ActiviteJeu already in the
        	// task, so returning does not stack a new copy above this one.
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(intent);
        	// true marks the Up click as handled.
        	b = true;	
		} else { 
			// Every other menu item gets the default handling.
			b = super.onOptionsItemSelected(item);
		}
		
		return b;
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean b = false;
		
		// Only Back is handled; any other key returns false and does not reach the superclass.
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_BACK:
			// Back does the same as Up, so it returns to ActiviteJeu through an intent rather than
			// by finishing this activity.
			Intent intent = new Intent(this, ActiviteJeu.class);
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(intent);
        	// Returning true stops the default Back handling from also running.
        	b = true;
        	break;  
		}
		
		return b;
		
	}
	
	// Load one time stats
	private void loadOneTimeStats(int value) {
		
		// Exactly one fraction digit is shown, so 2 won out of 3 played (66.666…) becomes "66.7"
		// and 0 played becomes "0.0"; the decimal separator follows the default locale.
		DecimalFormat decimalFormat = new DecimalFormat();
		decimalFormat.setMaximumFractionDigits(1);
		decimalFormat.setMinimumFractionDigits(1);

		// Column 1 is read as games played and column 2 as games won; column 0 is not read.
		Cursor c = statsDatabase.queryStatistique(value);
		// Restarts at 0 on each call, so each value's first row always lands in row 0.
		int row = 0;
		if (c.moveToFirst()) {
			do {
				oneTimeStats[row][0] = String.valueOf(c.getInt(1));
				oneTimeStats[row][1] = String.valueOf(c.getInt(2));
				
				float matchesPlayed = c.getInt(1);
				float matchesWon = c.getInt(2);
				float percentageMatchesWon = 0;
				// With 0 played the percentage stays 0 rather than 0/0, which in float is NaN.
				if (matchesPlayed>0) percentageMatchesWon = (matchesWon / matchesPlayed) * 100;
				oneTimeStats[row][2] = String.valueOf(decimalFormat.format(percentageMatchesWon)) + " %";
				
				row++;

			} while (c.moveToNext());
		}
		// The cursor is closed here because none of its data is used after the loop.
		c.close();
	}
	
	// Load two times stats
	private void loadTwoTimesStats(int value) {
		
		DecimalFormat decimalFormat = new DecimalFormat();
		decimalFormat.setMaximumFractionDigits(1);
		decimalFormat.setMinimumFractionDigits(1);
		
		// Same steps as loadOneTimeStats, but the rows come from queryStatistiqueModeDeux and go
		// into twoTimesStats.
		Cursor c = statsDatabase.queryStatistiqueModeDeux(value);
		int row = 0;
		if (c.moveToFirst()) {
			do {
				twoTimesStats[row][0] = String.valueOf(c.getInt(1));
				twoTimesStats[row][1] = String.valueOf(c.getInt(2));
				
				float matchesPlayed = c.getInt(1);
				float matchesWon = c.getInt(2);
				float percentageMatchesWon = 0;
				if (matchesPlayed>0) percentageMatchesWon = (matchesWon / matchesPlayed) * 100;
				twoTimesStats[row][2] = String.valueOf(decimalFormat.format(percentageMatchesWon)) + " %";
				
				row++;

			} while (c.moveToNext());
		}
		c.close();
	}
	
	// Load three times stats
	private void loadThreeTimesStats(int value) {
		
		DecimalFormat decimalFormat = new DecimalFormat();
		decimalFormat.setMaximumFractionDigits(1);
		decimalFormat.setMinimumFractionDigits(1);
		
		// Same steps again, with queryStatistiqueModeTrois feeding threeTimesStats.
		Cursor c = statsDatabase.queryStatistiqueModeTrois(value);
		int row = 0;
		if (c.moveToFirst()) {
			do {
				threeTimesStats[row][0] = String.valueOf(c.getInt(1));
				threeTimesStats[row][1] = String.valueOf(c.getInt(2));
				
				float matchesPlayed = c.getInt(1);
				float matchesWon = c.getInt(2);
				float percentageMatchesWon = 0;
				if (matchesPlayed>0) percentageMatchesWon = (matchesWon / matchesPlayed) * 100;
				threeTimesStats[row][2] = String.valueOf(decimalFormat.format(percentageMatchesWon)) + " %";
				
				row++;

			} while (c.moveToNext());
		}
		c.close();
	}

	// Format un nombre sur une décimale au niveau local
	private static String formatNumber(float d) {
		
		String s;
		
		// The "#.0" pattern always prints one decimal and drops a zero integer part: 3.7 gives
		// "3.7" but 0.5 gives ".5". The separator follows the default locale.
		DecimalFormat df = new DecimalFormat("#.0");
		s = df.format(d);

		return (s);
		
	}
	
}
