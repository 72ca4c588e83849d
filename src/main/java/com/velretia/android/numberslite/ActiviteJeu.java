/*
 * Runs one round of a numbers game: six drawn tiles are combined two at a time with +, −, × and ÷
 * to reach a random target before a countdown ends. newGame draws the tiles and the target, counts
 * the game in the database and starts a background random search (findSolution, then
 * findSolutionPlusMinusOne and findSolutionPlusMinusTwo if the target is not hit). That search
 * sets flags which decide both the hint text and whether a near result also wins.
 * applySelectedOperation writes each result into value1 to value6, stores the board in history for
 * undoLastMove, and calls checkSolutionDistance. onChronometerTick counts timeLeft down and ends
 * in a loss dialog. The static helpers read the static preferences and gameState, so onCreate must
 * run before them.
 */
package com.velretia.android.numberslite;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Implements the tick listener so that the chronometer's periodic callback drives the countdown in
 * onChronometerTick; the widget's own elapsed-time text is overwritten on every tick.
 */
public class ActiviteJeu extends Activity implements Chronometer.OnChronometerTickListener {

	/**
	 * Level 1, 2 or 3, copied from gameState by newGame; together with mode it is the key passed
	 * to findStatistiqueGagne by both result dialogs.
	 */
	static int difficulty;
    /**
     * Assigned in onCreate; newGame, saveDifficulty and readDifficulty are static and read it, so
     * they can only be used after an instance has run onCreate.
     */
    static SharedPreferences preferences;
	/**
	 * Row of stored state loaded in onCreate (first launch flag, vibration, mode, difficulty);
	 * each change made here is written back with updatePreference using its id.
	 */
	static PreferenceValues gameState;
	// Google Analytics
	static Tracker analyticsTracker;

	/**
	 * Copy of gameState's mode, taken from the "duree" preference in newGame; it picks which
	 * statistics rows are read and updated for the current game.
	 */
	int mode;
	/**
	 * Current tile values; 0 marks a tile emptied by an operation, and history, undo and the
	 * redraw code all treat 0 as "no tile".
	 */
	int value1 = 0;
	int value2 = 0;
	int value3 = 0;
	int value4 = 0;
	int value5 = 0;
	int value6 = 0;
	/**
	 * Values drawn by newGame and kept unchanged for the whole game; restoreInitialValues and the
	 * three solver searches start from these, never from value1 to value6.
	 */
	int initialValue1 = 0;
	int initialValue2 = 0;
	int initialValue3 = 0;
	int initialValue4 = 0;
	int initialValue5 = 0;
	int initialValue6 = 0;
	int target = 0;
	/**
	 * Operator chosen on the board: 1 add, 2 subtract, 3 multiply, 4 divide, 0 none. The solver
	 * uses its own 0 to 3 numbering in applyOperation and operatorSymbol.
	 */
	int operation = 0;
	/**
	 * Values of the two selected tiles; operand1 is the left side, so subtraction and division
	 * compute operand1 minus or divided by operand2.
	 */
	int operand1 = 0;
	int operand2 = 0;
	/**
	 * One row per board state: row 0 holds the starting tiles and each accepted operation appends
	 * the next row; a row of six zeros counts as unused.
	 */
	int history[][] = new int[6][6];
	/**
	 * Positions 1 to 6 of the selected tiles, 0 for none; the result is written into secondTile
	 * and firstTile is emptied.
	 */
	int firstTile = 0;
	int secondTile = 0;
	int gamesPlayed = 0;
	/**
	 * Set to 1 by a solver when step N of its found sequence is to be printed in the loss dialog;
	 * 0 collapses that line to zero height.
	 */
	int hasSolution1 = 0;
	int hasSolution2 = 0;
	int hasSolution3 = 0;
	int hasSolution4 = 0;
	int hasSolution5 = 0;
	/**
	 * Set to 1 by onStart just before startTask is posted.
	 */
	int started = 1;
	/**
	 * Seconds left; newGame sets it from the duration preference, onChronometerTick shows it then
	 * decrements it, and reaching -1 is the loss.
	 */
	long timeLeft = 10;
	/**
	 * When false the vibrator field stays unset, and every vibrate call in this class is guarded
	 * by this flag.
	 */
	boolean vibrationEnabled = false;
	/**
	 * Tells onResume whether to restart the chronometer; the pause item, the win and loss paths
	 * and showRulesMessage clear it, markChronoRunning sets it.
	 */
	boolean chronoRunning = true;
	TextView number1View;
	TextView number2View;
	TextView number3View;
	TextView number4View;
	TextView number5View;
	TextView number6View;
	View centerView;
	View topView;
	ImageView undoView;
	ImageView resetView;
	/**
	 * Theme-dependent drawable resource ids chosen in onCreate; showRulesMessage reuses them so
	 * the rules dialog shows the same icons as the board.
	 */
	int undoDrawable;
	int resetDrawable;
	TextView additionView;
	TextView subtractionView;
	TextView multiplicationView;
	TextView divisionView;
	TextView solutionView;
	/**
	 * Text of each solver step in the form "left symbol right = result", for example "25 × 4 =
	 * 100", filled by the solver that last finished.
	 */
	String solution1Text;
	String solution2Text;
	String solution3Text;
	String solution4Text;
	String solution5Text;
	TextView targetView;
	Chronometer chronometer;
	Vibrator vibrator;
	/**
	 * Opened in onCreate before any read of stored state and closed in onDestroy.
	 */
	NumbersDatabase database;
	/**
	 * Statistics records for the current difficulty and mode, loaded by newGame; showWinDialog
	 * increments wins on the same objects, so they must come from the current game's newGame.
	 */
	DisplaySettings recordEasy;
	ScoreBoard recordMedium;
	TimerState recordHard;
	LevelCounters tutorialProgress;
	GameStatistics gameCounter;
	/**
	 * Three rows of three strings each: games, wins and win percentage per cursor row; the result
	 * dialogs display only row 0.
	 */
	private String easyRecords[][] = new String[3][3];
	private String mediumRecords[][] = new String[3][3];
	private String hardRecords[][] = new String[3][3];
	AdRequest adRequest;
	InterstitialAd interstitialAd;
	Animation appearTopAnim;
	Animation appearRightAnim;
	Animation disappearTopAnim;
	Animation disappearLeftAnim;
	Animation vibrationAnim;
	private Animation chronoBlinkAnim;
	private View chronoLayout;
	/**
	 * Counts every operation submitted through applySelectedOperation, including rejected ones;
	 * undo does not lower it. It drives the star rating and the operations average.
	 */
	int attempts = 0;
	/**
	 * Number of operations that still earns five full stars in showWinDialog; each operation above
	 * it removes half a star.
	 */
	private int starThreshold = 0;
	/**
	 * These hold color resource ids, not color values, which is why every use goes through
	 * getResources().getColor.
	 */
	int normalColor;
	int accentColor;
	int neutralColor;
	/**
	 * Written by the solver threads and read on the UI thread by onChronometerTick,
	 * checkSolutionDistance and the loss dialog; every block in this class that sets one of them
	 * clears the other three.
	 */
	boolean solutionEqual = false;
	boolean solutionPlusMinusOne = false;
	boolean solutionPlusMinusTwo = false;
	boolean solutionUnreachable = false;
	/**
	 * Lets onChronometerTick write the hint once per game; newGame clears it.
	 */
	boolean solutionMessageShown = false;
	/**
	 * Kept so that newGame and onDestroy can interrupt a search still running; the search loops
	 * check the interrupt flag on every try.
	 */
	Thread solverThreadEqual = null;
	Thread solverThreadPlusMinusOne = null;
	Thread solverThreadPlusMinusTwo = null;
	/**
	 * 0 until the first interstitial is shown, which maybeShowInterstitial treats as "no ad shown
	 * yet".
	 */
	private long lastAdTime = 0;
	/**
	 * Created with the activity, so it is bound to the main thread's looper and startTask runs on
	 * the UI thread.
	 */
	Handler handler = new Handler();
	Runnable startTask = new GameAnimationRunnable(this);
	private ShareActionProvider shareProvider;

    /**
     * onStop, onRestart and onPause only call the superclass and log the event.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("stop","stop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("restart","restart");
    }

    @Override
	protected void onPause() {
	    super.onPause();
	    Log.d("pause","pause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting lets each search leave its loop at the next try and return before touching
		// this activity's fields.
		if (solverThreadEqual != null) {
			solverThreadEqual.interrupt();
			Log.d("trouvesolution","Thread tué");
		}
		if (solverThreadPlusMinusOne != null) {
			solverThreadPlusMinusOne.interrupt();
			Log.d("trouvesolutionplusmoinsun","Thread tué");
		}
		if (solverThreadPlusMinusTwo != null) {
			solverThreadPlusMinusTwo.interrupt();
			Log.d("trouvesolutionplusmoinsdeux","Thread tué");
		}
		if (database != null) {
			database.close();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A paused, won or lost game has chronoRunning false, so coming back to the screen does
		// not restart its countdown.
		if (chronoRunning)
			chronometer.start();
		Log.d("resume","resume");
		// Each resume writes the current time in milliseconds into divers row 1 and the value 1
		// into divers row 2, both updated by their getNumber key.
		GameStatistics firstCounter = database.findDivers(1);
		firstCounter.setValue(System.currentTimeMillis());
		database.updateDivers(firstCounter.getNumber(), firstCounter);
		GameStatistics secondCounter = database.findDivers(2);
		secondCounter.setValue(1);
		database.updateDivers(secondCounter.getNumber(), secondCounter);
	}

	@Override
	public void onStart() {
	    super.onStart();
	    Log.d("start","start");
	    // Display appropriate difficulty message at first launch
		if (gameState.getFirstLaunch() == 0) {
			// Hide the game views
			centerView.setVisibility(View.INVISIBLE);
			topView.setVisibility(View.INVISIBLE);
			// The flag is stored before the dialog opens, so every later onStart takes the other
			// branch even if the app is left without answering.
			gameState.setFirstLaunch(1);
		    database.updatePreference(gameState.getId(), gameState);
			chronometer.stop();
			chronoRunning = false;
			Log.d("NUMBERS", "messageChoixDifficulte");
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.message_choix_difficulte, (ViewGroup) findViewById(R.id.message_choix_difficulte));
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
			builder.setTitle(R.string.message_choix_difficulte_titre);
			// The dialog cannot be dismissed by back or outside touch; the radio group's listener
			// reacts to the level chosen and OK goes to QuitDialogClickListener.
			builder.setCancelable(false);
			RadioGroup difficultyGroup = (RadioGroup) layout.findViewById(R.id.message_choix_difficulte_radio_groupe);
			difficultyGroup.setOnCheckedChangeListener(new DifficultyChangeListener(this, layout));
			builder.setPositiveButton(R.string.ok, new QuitDialogClickListener(this));
			builder.show();
		} else {
			// Hide the game views
			centerView.setVisibility(View.INVISIBLE);
			topView.setVisibility(View.INVISIBLE);
			// onStart also runs when returning from the rules, statistics or settings screens
			// opened from the menu, so startTask is posted again on each return.
			started = 1;
			handler.post(startTask);
		}
	}

	/**
	 * Display interstitial ad if appropriate.
	 */
	private void maybeShowInterstitial() {
		// Show the ad if it is loaded and none was shown during the last 150 seconds.
		if (interstitialAd.isLoaded() && ((System.currentTimeMillis() > (lastAdTime + 150000)) || (lastAdTime == 0))) {
			interstitialAd.show();
			// The time is stamped right after show(), so an ad shown at time t blocks the next one
			// until t plus 150000 ms.
			lastAdTime = System.currentTimeMillis();
		}
	}

	/**
	 * Inflates the menu and fills the share provider with the intent from createShareIntent.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activite_jeu, menu);
		// Initialise obligatoirement un fournisseur d'action contenant un intent de partage.
		shareProvider = (ShareActionProvider) menu.findItem(R.id.action_jeu_partager).getActionProvider();
		shareProvider.setShareIntent(createShareIntent());
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item first sends an analytics event named after it, then acts, and the
		// method returns true; unknown ids go to the superclass.
		boolean actionMenu = false;
		if (item.getItemId() == R.id.action_jeu_nouvelle) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("Nouvelle Partie").build());
			LayoutInflater inflater = getLayoutInflater();
			// New game asks for confirmation: the no button, the yes button and a cancel each have
			// their own listener, which decide what happens to the running game.
			View layout = inflater.inflate(R.layout.nouvelle, (ViewGroup) findViewById(R.id.message_nouvelle_partie));
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
            builder.setTitle(R.string.message_nouvelle_partie_titre);
            builder.setNegativeButton(R.string.non, new ResetDialogClickListener(this));
            builder.setPositiveButton(R.string.oui, new ConfirmDialogClickListener(this));
            builder.setOnCancelListener(new DialogCancelListener(this));
            builder.show();
			actionMenu = true;
        } else
        if (item.getItemId() == R.id.action_jeu_pause) {
            // The countdown stops before the pause dialog appears, and chronoRunning false keeps
            // onResume from restarting it while the dialog is open.
            chronoRunning = false;
            chronometer.stop();
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pause);
            dialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the pause layout visible; outside
            // touches do not dismiss it, and the back key and the play image are handled by their
            // listeners.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOnKeyListener(new BackKeyListener(this, dialog));
            ImageView playView = (ImageView) dialog.findViewById(R.id.pause_jouer);
			playView.setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.show();
            actionMenu = true;
        } else
		if (item.getItemId() == R.id.action_jeu_regles) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("Règles").build());
			// Opens the rules screen; onStart runs again when the user comes back.
			Intent intent = new Intent(ActiviteJeu.this, ActiviteRegles.class);
			startActivity(intent);
			actionMenu = true;
		} else
		if (item.getItemId() == R.id.action_jeu_statistiques) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("Statistiques").build());
			Intent intent = new Intent(ActiviteJeu.this, ActiviteStatistiques.class);
			startActivity(intent);
			actionMenu = true;
		} else
		if (item.getItemId() == R.id.action_jeu_noter) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("Noter").build());
			// Opens a store page with ACTION_VIEW; the same pattern is used for the social page
			// and the publisher search below.
			Uri uri = Uri.parse("market://details?id=com.example.numberslite");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			actionMenu = true;
		} else
		if (item.getItemId() == R.id.action_jeu_parametres) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("Paramètres").build());
			Intent intent = new Intent(ActiviteJeu.this, ActiviteParametres.class);
			startActivity(intent);
			actionMenu = true;
		} else
		if (item.getItemId() == R.id.action_jeu_facebook) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("Facebook").build());
			Uri uri = Uri.parse("http://www.facebook.com/ExampleStudio");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			actionMenu = true;
		} else
		if (item.getItemId() == R.id.action_jeu_jeux) {
			analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Menu").setAction("+ de Jeux").build());
			Uri uri = Uri.parse("market://search?q=pub:Example-Studio");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			actionMenu = true;
		} else {
			actionMenu = super.onOptionsItemSelected(item);
		}
		return actionMenu;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The interstitial is only created here; loading happens in newGame and showWinDialog when
		// no ad is loaded yet.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Create an ad request.
		adRequest = new AdRequest.Builder().build();
		// Each Preference can be queried directly without having to enumerate all of them
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Clears the solver flags and the operation count before any callback can read them.
		solutionEqual = false;
		solutionPlusMinusOne = false;
		solutionPlusMinusTwo = false;
		solutionUnreachable = false;
		solutionMessageShown = false;
		attempts = 0;
		// The database is opened and the stored parameters are read
		database = new NumbersDatabase(this);
		database.getDatabase();
		gameState = database.findPreference();
		tutorialProgress = database.findMessage();
		setContentView(R.layout.jeu);
		// The action bar
		ActionBar actionBar = getActionBar();
		// Enables only the custom-view option of the action bar, leaving the other display options
		// unchanged through the mask.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
		ColorDrawable colorDrawable = null;
		int colorDark = getResources().getColor(R.color.bleu_700);
		// The "couleur" preference, default "7" (blue), picks a 500 shade for the action bar and a
		// 700 shade for the status bar; a value outside "1" to "10" leaves colorDrawable null and
		// colorDark at blue 700.
		String theme = preferences.getString("couleur", "7");
		if (theme.equals("1")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.bleu_gris_500));
			colorDark = getResources().getColor(R.color.bleu_gris_700);
		}
		if (theme.equals("2")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.gris_500));
			colorDark = getResources().getColor(R.color.gris_700);
		}
		if (theme.equals("3")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.orange_500));
			colorDark = getResources().getColor(R.color.orange_700);
		}
		if (theme.equals("4")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.vert_500));
			colorDark = getResources().getColor(R.color.vert_700);
		}
		if (theme.equals("5")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.sarcelle_500));
			colorDark = getResources().getColor(R.color.sarcelle_700);
		}
		if (theme.equals("6")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.cyan_500));
			colorDark = getResources().getColor(R.color.cyan_700);
		}
		if (theme.equals("7")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.bleu_500));
			colorDark = getResources().getColor(R.color.bleu_700);
		}
		if (theme.equals("8")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.violet_500));
			colorDark = getResources().getColor(R.color.violet_700);
		}
		if (theme.equals("9")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.rose_500));
			colorDark = getResources().getColor(R.color.rose_700);
		}
		if (theme.equals("10")) {
			colorDrawable = new ColorDrawable(getResources().getColor(R.color.rouge_500));
			colorDark = getResources().getColor(R.color.rouge_700);
		}
		actionBar.setBackgroundDrawable(colorDrawable);
		// setStatusBarColor only exists from Lollipop, so older devices keep their default status
		// bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(colorDark);
		}
		// The "vibration" preference, default on, is mirrored into gameState as 1 or 0 and stored
		// before being read back to set vibrationEnabled.
		if (preferences.getBoolean("vibration", true)) {
			gameState.setVibration(1);
		} else {
			gameState.setVibration(0);
		}
		database.updatePreference(gameState.getId(), gameState);
			if (gameState.getVibration() == 1) {
				vibrationEnabled = true;
				// The system vibrator is only fetched when vibration is on.
				vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			} else {
				vibrationEnabled = false;
			}
		// References to the views of the interface
		number1View = (TextView) findViewById(R.id.jeu_nombre1);
		number2View = (TextView) findViewById(R.id.jeu_nombre2);
		number3View = (TextView) findViewById(R.id.jeu_nombre3);
		number4View = (TextView) findViewById(R.id.jeu_nombre4);
		number5View = (TextView) findViewById(R.id.jeu_nombre5);
		number6View = (TextView) findViewById(R.id.jeu_nombre6);
		chronoLayout = findViewById(R.id.jeu_layoutchronometre);
		targetView  = (TextView) findViewById(R.id.jeu_nombreatrouver);
		chronometer = (Chronometer) findViewById(R.id.jeu_chronometre);
		// Registers this activity so onChronometerTick runs on every tick.
		chronometer.setOnChronometerTickListener(this);
		solutionView = (TextView) findViewById(R.id.jeu_solution);
		undoView = (ImageView) findViewById(R.id.jeu_annuler);
		resetView = (ImageView) findViewById(R.id.jeu_reinitialiser);
		additionView = (TextView) findViewById(R.id.jeu_addition);
		subtractionView = (TextView) findViewById(R.id.jeu_soustraction);
		multiplicationView = (TextView) findViewById(R.id.jeu_multiplication);
		divisionView = (TextView) findViewById(R.id.jeu_division);
		// Same theme switch as above, for the undo and reset icons; blue is the default for
		// unlisted values.
		undoDrawable = R.drawable.annuler_bleu_har_500;
		resetDrawable = R.drawable.reinitialiser_bleu_har_500;
		theme = preferences.getString("couleur", "7");
		if (theme.equals("1")) {
			undoDrawable = R.drawable.annuler_bleu_gris_har_500;
			resetDrawable = R.drawable.reinitialiser_bleu_gris_har_500;
		}
		if (theme.equals("2")) {
			undoDrawable = R.drawable.annuler_gris_har_500;
			resetDrawable = R.drawable.reinitialiser_gris_har_500;
		}
		if (theme.equals("3")) {
			undoDrawable = R.drawable.annuler_orange_har_500;
			resetDrawable = R.drawable.reinitialiser_orange_har_500;
		}
		if (theme.equals("4")) {
			undoDrawable = R.drawable.annuler_vert_har_500;
			resetDrawable = R.drawable.reinitialiser_vert_har_500;
		}
		if (theme.equals("5")) {
			undoDrawable = R.drawable.annuler_sarcelle_har_500;
			resetDrawable = R.drawable.reinitialiser_sarcelle_har_500;
		}
		if (theme.equals("6")) {
			undoDrawable = R.drawable.annuler_cyan_har_500;
			resetDrawable = R.drawable.reinitialiser_cyan_har_500;
		}
		if (theme.equals("7")) {
			undoDrawable = R.drawable.annuler_bleu_har_500;
			resetDrawable = R.drawable.reinitialiser_bleu_har_500;
		}
		if (theme.equals("8")) {
			undoDrawable = R.drawable.annuler_violet_har_500;
			resetDrawable = R.drawable.reinitialiser_violet_har_500;
		}
		if (theme.equals("9")) {
			undoDrawable = R.drawable.annuler_rose_har_500;
			resetDrawable = R.drawable.reinitialiser_rose_har_500;
		}
		if (theme.equals("10")) {
			undoDrawable = R.drawable.annuler_rouge_har_500;
			resetDrawable = R.drawable.reinitialiser_rouge_har_500;
		}
		undoView.setImageDrawable(getResources().getDrawable(undoDrawable));
		resetView.setImageDrawable(getResources().getDrawable(resetDrawable));
		// Animations are loaded once here; chronoBlinkAnim is started by onChronometerTick during
		// the last seconds.
		appearTopAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animapparitionhaut);
		appearRightAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animapparitiondroite);
		disappearTopAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animdisparitionhaut);
		disappearLeftAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animdisparitiongauche);
		vibrationAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animvibration);
		chronoBlinkAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animchronometreclignotement);
		centerView = findViewById(R.id.jeu_centre);
		topView = findViewById(R.id.jeu_haut);
		// Same theme switch for the tile and operator colors; the neutral gray is not themed and
		// is used for emptied tiles.
		int colorAccent = R.color.bleu_har_500;
		int colorDefault = R.color.bleu_500;
		int colorNeutral = R.color.gris_500;
		theme = preferences.getString("couleur", "7");
		if (theme.equals("1")) {
			colorDefault = R.color.bleu_gris_500;
			colorAccent = R.color.bleu_gris_har_500;
		}
		if (theme.equals("2")) {
			colorDefault = R.color.gris_500;
			colorAccent = R.color.gris_har_500;
		}
		if (theme.equals("3")) {
			colorDefault = R.color.orange_500;
			colorAccent = R.color.orange_har_500;
		}
		if (theme.equals("4")) {
			colorDefault = R.color.vert_500;
			colorAccent = R.color.vert_har_500;
		}
		if (theme.equals("5")) {
			colorDefault = R.color.sarcelle_500;
			colorAccent = R.color.sarcelle_har_500;
		}
		if (theme.equals("6")) {
			colorDefault = R.color.cyan_500;
			colorAccent = R.color.cyan_har_500;
		}
		if (theme.equals("7")) {
			colorDefault = R.color.bleu_500;
			colorAccent = R.color.bleu_har_500;
		}
		if (theme.equals("8")) {
			colorDefault = R.color.violet_500;
			colorAccent = R.color.violet_har_500;
		}
		if (theme.equals("9")) {
			colorDefault = R.color.rose_500;
			colorAccent = R.color.rose_har_500;
		}
		if (theme.equals("10")) {
			colorDefault = R.color.rouge_500;
			colorAccent = R.color.rouge_har_500;
		}
		normalColor = colorDefault;
		accentColor = colorAccent;
		neutralColor = colorNeutral;
		// Same theme switch for the two divider images.
		int drawableDivider = R.drawable.divider_bleu;
		theme = preferences.getString("couleur", "7");
		if (theme.equals("1")) {
			drawableDivider = R.drawable.divider_bleu_gris;
		}
		if (theme.equals("2")) {
			drawableDivider = R.drawable.divider_gris;
		}
		if (theme.equals("3")) {
			drawableDivider = R.drawable.divider_orange;
		}
		if (theme.equals("4")) {
			drawableDivider = R.drawable.divider_vert;
		}
		if (theme.equals("5")) {
			drawableDivider = R.drawable.divider_sarcelle;
		}
		if (theme.equals("6")) {
			drawableDivider = R.drawable.divider_cyan;
		}
		if (theme.equals("7")) {
			drawableDivider = R.drawable.divider_bleu;
		}
		if (theme.equals("8")) {
			drawableDivider = R.drawable.divider_violet;
		}
		if (theme.equals("9")) {
			drawableDivider = R.drawable.divider_rose;
		}
		if (theme.equals("10")) {
			drawableDivider = R.drawable.divider_rouge;
		}
		ImageView dividerLeft = (ImageView) findViewById(R.id.jeu_divider_1);
		ImageView dividerRight = (ImageView) findViewById(R.id.jeu_divider_2);
		dividerLeft.setImageResource(drawableDivider);
		dividerRight.setImageResource(drawableDivider);
		// Wires the undo and reset icons, the six tiles and the four operators to their listeners,
		// which pass this activity back into the static helpers.
		undoView.setOnClickListener(new ClickVibrateListener(this));
		resetView.setOnClickListener(new VibrateClickListener(this));
		number1View.setOnClickListener(new NumberPadListener1(this));
		number2View.setOnClickListener(new NumberPadListener2(this));
		number3View.setOnClickListener(new NumberPadListener3(this));
		number4View.setOnClickListener(new NumberPadListener4(this));
		number5View.setOnClickListener(new NumberPadListener5(this));
		number6View.setOnClickListener(new NumberPadListener6(this));
		additionView.setOnClickListener(new FirstOptionClickListener(this));
		subtractionView.setOnClickListener(new SecondOptionClickListener(this));
		multiplicationView.setOnClickListener(new ThirdOptionClickListener(this));
		divisionView.setOnClickListener(new FourthOptionClickListener(this));
		// The tracker comes from the application object and is stored in a static field used by
		// the menu handler.
		analyticsTracker = ((NumbersLite) getApplication()).getTracker(TrackerType.APP_TRACKER);
		analyticsTracker.setScreenName("ActiviteJeu");
		analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Static so listener classes holding the activity can mark the countdown as running, which
	 * onResume then honours.
	 */
	static void markChronoRunning(ActiviteJeu jeu) {
		jeu.chronoRunning = true;
	}

	/**
	 * Formats timeLeft as mm:ss, shows the solver's hint once, blinks in red during the last ten
	 * seconds, then decrements and handles the loss when time is up.
	 */
	@Override
	public void onChronometerTick(Chronometer chronometer) {
        // Example: timeLeft 75 gives 1 minute and 15 seconds, shown "01:15"; timeLeft 5 is shown
        // "00:05".
        int minutes = (int) (timeLeft / 60);
        int seconds = (int) (timeLeft % 60);
        String time = "";
        if (minutes < 10) {
			time = time + "0";
        }
        time = time + minutes;
        time = time + ":";
        if (seconds < 10) {
			time = time + "0";
        }
        time = time + seconds;
        this.chronometer.setText(time);
        // The hint appears on the first tick after a search has set a flag; solutionMessageShown
        // stops later ticks from rewriting it.
        if (solutionEqual && !solutionMessageShown) {
			solutionView.setText(R.string.egal);
			solutionMessageShown = true;
		} else 
		if (solutionPlusMinusOne && !solutionMessageShown) {
			solutionView.setText(R.string.plusmoinsun);
			solutionMessageShown = true;
		} else if (solutionPlusMinusTwo && !solutionMessageShown) {
			solutionView.setText(R.string.plusmoinsdeux);
			solutionMessageShown = true;
		} else if (solutionUnreachable && !solutionMessageShown) {
			solutionView.setText(R.string.introuvable);
			solutionMessageShown = true;
		} else {
		}
        // The chronometer blinks during the last 10 seconds
        if (timeLeft <= 10) {
			// The color and blink are applied again on each of these ticks; newGame sets the text
			// back to gray.
			ActiviteJeu.this.chronometer.setTextColor(getResources().getColor(R.color.rouge_700));
			chronoLayout.startAnimation(chronoBlinkAnim);
        }
		// Decrementing after the display means the tick that shows "00:00" also reaches -1 and
		// ends the game; with timeLeft 60 that is the 61st tick.
		timeLeft--;
		if (timeLeft == -1) {
			// Stopping here ends the ticks, so the loss branch runs once per game.
			this.chronometer.stop();
			// The value of divers row 3 is raised by one on every loss here and on every win
			// in showWinDialog.
			gameCounter = database.findDivers(3);
			gameCounter.setValue(gameCounter.getValue() + 1);
			database.updateDivers(gameCounter.getId(), gameCounter);
			// Cleared so onResume does not restart the countdown behind the loss dialog.
			chronoRunning = false;
			if (vibrationEnabled) {
				vibrator.vibrate(1000);
			} else {
			}
			// Puts the starting tiles back on the board before the dialog is built.
			restoreInitialValues();
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.perdue, (ViewGroup) findViewById(R.id.perdue));
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
			builder.setTitle(R.string.message_perdu_titre);
			builder.setCancelable(false);
			TextView texteView = (TextView) layout.findViewById(R.id.perdue_texte);
			TextView calcul1View = (TextView) layout.findViewById(R.id.perdue_calcul1);
			TextView calcul2View = (TextView) layout.findViewById(R.id.perdue_calcul2);
			TextView calcul3View = (TextView) layout.findViewById(R.id.perdue_calcul3);
			TextView calcul4View = (TextView) layout.findViewById(R.id.perdue_calcul4);
			TextView calcul5View = (TextView) layout.findViewById(R.id.perdue_calcul5);
			TextView partiesPeriodeView = (TextView) layout.findViewById(R.id.perdue_temps_parties);
			TextView gagneesPeriodeView = (TextView) layout.findViewById(R.id.perdue_temps_gagnees);
			TextView pourcentagePeriodeView = (TextView) layout.findViewById(R.id.perdue_temps_pourcentage);
			TextView calculsGagneesView = (TextView) layout.findViewById(R.id.perdue_calculs);
			// Steps whose flag is 0 get zero height so only the solver's useful steps are listed.
			if (hasSolution1 == 0) {
				calcul1View.setHeight(0);
			} else {
				calcul1View.setText(solution1Text);
			}
			if (hasSolution2 == 0) {
				calcul2View.setHeight(0);
			} else {
				calcul2View.setText(solution2Text);
			}
			if (hasSolution3 == 0) {
				calcul3View.setHeight(0);
			} else {
				calcul3View.setText(solution3Text);
			}
			if (hasSolution4 == 0) {
				calcul4View.setHeight(0);
			} else {
				calcul4View.setText(solution4Text);
			}
			if (hasSolution5 == 0) {
				calcul5View.setHeight(0);
			} else {
				calcul5View.setText(solution5Text);
			}
			// The default text is used when a search ended unreachable or has not finished; since
			// at most one flag is true, at most one of the overrides applies.
			texteView.setText(R.string.perdue_texte4);
			if (solutionEqual) {
				texteView.setText(R.string.perdue_texte1);
			}
			if (solutionPlusMinusOne) {
				texteView.setText(R.string.perdue_texte2);
			}
			if (solutionPlusMinusTwo) {
				texteView.setText(R.string.perdue_texte3);
			}
			// Load current stats and calculus
			if (gameState.getDifficulty() == 3) {
				// getDifficulty holds the level (1, 2 or 3, as mapped in newGame), and getMode picks
				// which row set 1 to 5 is read. A mode outside 1 to 5 loads nothing, and the
				// records keep their earlier content. Only row 0 of the records is displayed.
				if (gameState.getMode() == 1) {
					loadHardStatistics(1);
				}
				if (gameState.getMode() == 2) {
					loadHardStatistics(2);
				}
				if (gameState.getMode() == 3) {
					loadHardStatistics(3);
				}
				if (gameState.getMode() == 4) {
					loadHardStatistics(4);
				}
				if (gameState.getMode() == 5) {
					loadHardStatistics(5);
				}
				partiesPeriodeView.setText(hardRecords[0][0]);
				gagneesPeriodeView.setText(hardRecords[0][1]);
				pourcentagePeriodeView.setText(hardRecords[0][2]);
			}
			if (gameState.getDifficulty() == 1) {
				if (gameState.getMode() == 1) {
					loadEasyStatistics(1);
				}
				if (gameState.getMode() == 2) {
					loadEasyStatistics(2);
				}
				if (gameState.getMode() == 3) {
					loadEasyStatistics(3);
				}
				if (gameState.getMode() == 4) {
					loadEasyStatistics(4);
				}
				if (gameState.getMode() == 5) {
					loadEasyStatistics(5);
				}
				partiesPeriodeView.setText(easyRecords[0][0]);
				gagneesPeriodeView.setText(easyRecords[0][1]);
				pourcentagePeriodeView.setText(easyRecords[0][2]);
			}
			if (gameState.getDifficulty() == 2) {
				if (gameState.getMode() == 1) {
					loadMediumStatistics(1);
				}
				if (gameState.getMode() == 2) {
					loadMediumStatistics(2);
				}
				if (gameState.getMode() == 3) {
					loadMediumStatistics(3);
				}
				if (gameState.getMode() == 4) {
					loadMediumStatistics(4);
				}
				if (gameState.getMode() == 5) {
					loadMediumStatistics(5);
				}
				partiesPeriodeView.setText(mediumRecords[0][0]);
				gagneesPeriodeView.setText(mediumRecords[0][1]);
				pourcentagePeriodeView.setText(mediumRecords[0][2]);
			}
			// Reads the win record for the current level and mode; fourth counts wins and fifth
			// the sum of operations used in those wins.
			ProgressCounters statistiquesGagnees = database.findStatistiqueGagne(difficulty,mode);
			int nombreParties = statistiquesGagnees.getFourth();
			int solutionsTrouvees = statistiquesGagnees.getFifth();
			if (nombreParties == 0) {
				calculsGagneesView.setText("0 " + getString(R.string.statistiques_calculs));
			} else {
				// Example: 17 operations over 5 wins gives 3.4, shown "3.4" followed by the
				// calculations label.
				float moyenne = (float) solutionsTrouvees / nombreParties;
				calculsGagneesView.setText(formatOneDecimal(moyenne) + " " + getString(R.string.statistiques_calculs));
			}
			// The play button's listener decides what follows; the interstitial is tried after the
			// dialog is shown.
			builder.setPositiveButton(R.string.jouer, new ScoreDialogClickListener(this));
			builder.show();
			maybeShowInterstitial();
		}
	}

	// Clears the selected tiles and operation
	static void clearSelection(ActiviteJeu jeu) {
		// Resets the selection without touching colors; resetSelectionColors handles those.
		jeu.operand1 = 0;
		jeu.operand2 = 0;
		jeu.firstTile = 0;
		jeu.secondTile = 0;
		jeu.operation = 0;
	}

	// Tells whether the selected operation gives a strictly positive integer
	static boolean isResultValid(ActiviteJeu jeu) {
		float result = 0.0f;
		if (jeu.operation == 1) {
			result = (float) jeu.operand1 + jeu.operand2;
		} else if (jeu.operation == 2) {
			result = (float) jeu.operand1 - jeu.operand2;
		} else if (jeu.operation == 3) {
			result = (float) jeu.operand1 * jeu.operand2;
		} else if (jeu.operation == 4) {
			result = (float) jeu.operand1 / jeu.operand2;
		}
		// Accepts only results of at least 1 with no fraction: 5 − 5 gives 0 and 7 ÷ 2 gives 3.5,
		// both rejected; 8 ÷ 2 gives 4, accepted.
		return !(result < 1.0f) && (int) result == result;
	}

	// Applies the selected operation: the result replaces the second tile and the first tile is emptied
	static int applySelectedOperation(ActiviteJeu jeu) {
		float result = 0.0f;
		// The count rises before the result is checked, so rejected attempts also cost stars.
		jeu.attempts++;
		if (jeu.operation == 1) {
			result = (float) jeu.operand1 + jeu.operand2;
		} else if (jeu.operation == 2) {
			result = (float) jeu.operand1 - jeu.operand2;
		} else if (jeu.operation == 3) {
			result = (float) jeu.operand1 * jeu.operand2;
		} else if (jeu.operation == 4) {
			result = (float) jeu.operand1 / jeu.operand2;
		}
		// All four operators lose their highlight whatever the outcome.
		jeu.additionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.subtractionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.multiplicationView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.divisionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		int newValue;
		// A result below 1 changes no value; only the first tile's color is restored and 0 is
		// returned.
		if (result < 1.0f) {
			if (jeu.firstTile == 1) {
				jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
			} else if (jeu.firstTile == 2) {
				jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
			} else if (jeu.firstTile == 3) {
				jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
			} else if (jeu.firstTile == 4) {
				jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
			} else if (jeu.firstTile == 5) {
				jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
			} else if (jeu.firstTile == 6) {
				jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
			}
			newValue = 0;
		} else {
			// The cast drops any fraction, so 7 ÷ 2 gives 3, which differs from 3.5 and falls to
			// the rejection branch below.
			newValue = (int) result;
			if (newValue == result) {
				if (jeu.secondTile == 1) {
					jeu.number1View.setText(String.valueOf(newValue));
					jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
					jeu.value1 = newValue;
					// The win check runs as soon as the result is written, before the first tile
					// is emptied and before the board is saved to history.
					jeu.checkSolutionDistance(jeu.value1);
				} else if (jeu.secondTile == 2) {
					jeu.number2View.setText(String.valueOf(newValue));
					jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
					jeu.value2 = newValue;
					jeu.checkSolutionDistance(jeu.value2);
				} else if (jeu.secondTile == 3) {
					jeu.number3View.setText(String.valueOf(newValue));
					jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
					jeu.value3 = newValue;
					jeu.checkSolutionDistance(jeu.value3);
				} else if (jeu.secondTile == 4) {
					jeu.number4View.setText(String.valueOf(newValue));
					jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
					jeu.value4 = newValue;
					jeu.checkSolutionDistance(jeu.value4);
				} else if (jeu.secondTile == 5) {
					jeu.number5View.setText(String.valueOf(newValue));
					jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
					jeu.value5 = newValue;
					jeu.checkSolutionDistance(jeu.value5);
				} else if (jeu.secondTile == 6) {
					jeu.number6View.setText(String.valueOf(newValue));
					jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
					jeu.value6 = newValue;
					jeu.checkSolutionDistance(jeu.value6);
				}
				// The first tile becomes 0 with the neutral color; 0 is how history, undo and
				// redraws recognise an emptied tile.
				if (jeu.firstTile == 1) {
					jeu.number1View.setText("");
					jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.neutralColor));
					jeu.value1 = 0;
				} else if (jeu.firstTile == 2) {
					jeu.number2View.setText("");
					jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.neutralColor));
					jeu.value2 = 0;
				} else if (jeu.firstTile == 3) {
					jeu.number3View.setText("");
					jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.neutralColor));
					jeu.value3 = 0;
				} else if (jeu.firstTile == 4) {
					jeu.number4View.setText("");
					jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.neutralColor));
					jeu.value4 = 0;
				} else if (jeu.firstTile == 5) {
					jeu.number5View.setText("");
					jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.neutralColor));
					jeu.value5 = 0;
				} else if (jeu.firstTile == 6) {
					jeu.number6View.setText("");
					jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.neutralColor));
					jeu.value6 = 0;
				}
				// Saved after both tiles changed, so the new row is the board after this operation
				// and undoLastMove can step back to the row before.
				jeu.saveRowToHistory();
			} else {
				if (jeu.firstTile == 1) {
					jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
				} else if (jeu.firstTile == 2) {
					jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
				} else if (jeu.firstTile == 3) {
					jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
				} else if (jeu.firstTile == 4) {
					jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
				} else if (jeu.firstTile == 5) {
					jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
				} else if (jeu.firstTile == 6) {
					jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
				}
				newValue = 0;
			}
		}
		// Returns the written value, or 0 when the operation was rejected.
		return newValue;
	}

	// Gives back the normal colors to the operators and to the selected tiles
	static void resetSelectionColors(ActiviteJeu jeu) {
		// Restores the normal colors of the operators and of both selected tiles without clearing
		// the selection values.
		jeu.additionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.subtractionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.multiplicationView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.divisionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		if (jeu.firstTile == 1) {
			jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.firstTile == 2) {
			jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.firstTile == 3) {
			jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.firstTile == 4) {
			jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.firstTile == 5) {
			jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.firstTile == 6) {
			jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		if (jeu.secondTile == 1) {
			jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.secondTile == 2) {
			jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.secondTile == 3) {
			jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.secondTile == 4) {
			jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.secondTile == 5) {
			jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		} else if (jeu.secondTile == 6) {
			jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
	}
	
	// Enregistrer la combinaison dans la première ligne libre de l'historique
	final void saveRowToHistory() {
		// Counts used rows and writes into the next index; this matches the first free row because
		// rows fill from 0 with no gaps. Example: rows 0 and 1 used gives row 2. A stored board
		// has at least one nonzero tile, so it is never taken for an empty row.
		int row = 0;
		for (int i = 0; i <= 5; i++) {
			if ((history[i][0] != 0) || (history[i][1] != 0) || (history[i][2] != 0) || (history[i][3] != 0) || (history[i][4] != 0) || (history[i][5] != 0)) {
				row++;
			} else {
			}
		}
		// Add values to the history
		history[row][0] = value1;
		history[row][1] = value2;
		history[row][2] = value3;
		history[row][3] = value4;
		history[row][4] = value5;
		history[row][5] = value6;
	}

	// Goes back to the previous row of the history
	static void undoLastMove(ActiviteJeu jeu) {
		// Finds the last used row by scanning from the bottom and restores the row above it, then
		// clears the last row so saveRowToHistory reuses it.
		boolean found = false;
		int previousRow = 5;
		for (int row = 5; row >= 0; row--) {
			if (!found && (jeu.history[row][0] != 0 || jeu.history[row][1] != 0 || jeu.history[row][2] != 0 || jeu.history[row][3] != 0
					|| jeu.history[row][4] != 0 || jeu.history[row][5] != 0)) {
				previousRow = row - 1;
				found = true;
			}
		}
		// When only row 0 is used, previousRow is -1 and the values stay as they are, so undo
		// cannot go before the starting board. Example: rows 0 and 1 used restores row 0 and
		// clears row 1.
		if (previousRow >= 0) {
			jeu.value1 = jeu.history[previousRow][0];
			jeu.value2 = jeu.history[previousRow][1];
			jeu.value3 = jeu.history[previousRow][2];
			jeu.value4 = jeu.history[previousRow][3];
			jeu.value5 = jeu.history[previousRow][4];
			jeu.value6 = jeu.history[previousRow][5];
			jeu.history[previousRow + 1][0] = 0;
			jeu.history[previousRow + 1][1] = 0;
			jeu.history[previousRow + 1][2] = 0;
			jeu.history[previousRow + 1][3] = 0;
			jeu.history[previousRow + 1][4] = 0;
			jeu.history[previousRow + 1][5] = 0;
		}
		// Only nonzero tiles are redrawn; the tile emptied by the undone step gets its number and
		// color back, and tiles that were already empty keep their look.
		if (jeu.value1 != 0) {
			jeu.number1View.setText(String.valueOf(jeu.value1));
			jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		if (jeu.value2 != 0) {
			jeu.number2View.setText(String.valueOf(jeu.value2));
			jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		if (jeu.value3 != 0) {
			jeu.number3View.setText(String.valueOf(jeu.value3));
			jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		if (jeu.value4 != 0) {
			jeu.number4View.setText(String.valueOf(jeu.value4));
			jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		if (jeu.value5 != 0) {
			jeu.number5View.setText(String.valueOf(jeu.value5));
			jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		if (jeu.value6 != 0) {
			jeu.number6View.setText(String.valueOf(jeu.value6));
			jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		}
		jeu.additionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.subtractionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.multiplicationView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.divisionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		// The selection is cleared as in clearSelection, so the next tap starts a new pair.
		jeu.operand1 = 0;
		jeu.operand2 = 0;
		jeu.firstTile = 0;
		jeu.secondTile = 0;
		jeu.operation = 0;
	}
	
 	// Ramener les tuiles à leur place initiale (position de départ)
	final void restoreInitialValues() {
		// Puts the drawn values back on the board and makes them the only history row.
		value1 = initialValue1;
		value2 = initialValue2;
		value3 = initialValue3;
		value4 = initialValue4;
		value5 = initialValue5;
		value6 = initialValue6;
		history[0][0] = value1;
		history[0][1] = value2;
		history[0][2] = value3;
		history[0][3] = value4;
		history[0][4] = value5;
		history[0][5] = value6;
		// Clearing rows 1 to 5 leaves row 0 as the last used row, so a later undo keeps the
		// starting board.
		for (int j = 1; j <= 5; j++) {
			history[j][0] = 0;
			history[j][1] = 0;
			history[j][2] = 0;
			history[j][3] = 0;
			history[j][4] = 0;
			history[j][5] = 0;
		}
		// Drawn values come from randomNonZero and are never 0, so all six tiles are redrawn here.
		if (value1 != 0) {
			number1View.setText(String.valueOf(value1));
			number1View.setBackgroundColor(getResources().getColor(normalColor));
		} else {
		}
		if (value2 != 0) {
			number2View.setText(String.valueOf(value2));
			number2View.setBackgroundColor(getResources().getColor(normalColor));
		} else {
		}
		if (value3 != 0) {
			number3View.setText(String.valueOf(value3));
			number3View.setBackgroundColor(getResources().getColor(normalColor));
		} else {
		}
		if (value4 != 0) {
			number4View.setText(String.valueOf(value4));
			number4View.setBackgroundColor(getResources().getColor(normalColor));
		} else {
		}
		if (value5 != 0) {
			number5View.setText(String.valueOf(value5));
			number5View.setBackgroundColor(getResources().getColor(normalColor));
		} else {
		}
		if (value6 != 0) {
			number6View.setText(String.valueOf(value6));
			number6View.setBackgroundColor(getResources().getColor(normalColor));
		} else {
		}
		additionView.setTextColor(getResources().getColor(normalColor));
		subtractionView.setTextColor(getResources().getColor(normalColor));
		multiplicationView.setTextColor(getResources().getColor(normalColor));
		divisionView.setTextColor(getResources().getColor(normalColor));
		operand1 = 0;
		operand2 = 0;
		firstTile = 0;
		secondTile = 0;
		operation = 0;
	}

    // Checks whether the computed value wins the game
	final void checkSolutionDistance(int value) {
		// An exact hit wins; a result one away wins only when no exact sequence was found and the
		// search found one within one or two. Example: target 500 and only a plus or minus one
		// sequence found: 499 wins, 498 does not.
		if (value == target) {
			showWinDialog();
		} else 
		if (((value == (target - 1)) || (value == (target + 1))) && !solutionEqual) {
			if (solutionPlusMinusOne || solutionPlusMinusTwo) {
				showWinDialog();
			} else {
			}
		} else
		if (((value == (target - 2)) || (value == (target + 2))) && !solutionEqual && !solutionPlusMinusOne) {
			if (solutionPlusMinusTwo) {
				showWinDialog();
			} else {
			}
		}
	}
	
	/**
	 * Stores the win in three places (wins for the level and mode, the win record, divers row 3),
	 * stops the countdown, vibrates and shows the win dialog with stars, statistics and the
	 * average operations per win.
	 */
	private void showWinDialog() {
        // Read before the update below, so the counts it holds do not yet include this win.
        ProgressCounters statistiquesGagnees = database.findStatistiqueGagne(difficulty,mode);
		// The wins counter is raised on the record loaded by newGame for this game, then stored
		// under its id.
		if (gameState.getDifficulty() == 1) {
			recordEasy.setWins(recordEasy.getWins() + 1);
			database.updateStatistique(recordEasy.getId(), recordEasy);
		} else
		if (gameState.getDifficulty() == 2) {
			recordMedium.setWins(recordMedium.getWins() + 1);
			database.updateStatistiqueModeDeux(recordMedium.getId(), recordMedium);
		} else if (gameState.getDifficulty() == 3) {
			recordHard.setWins(recordHard.getWins() + 1);
			database.updateStatistiqueModeTrois(recordHard.getId(), recordHard);
		} else {
		}
		// Example: a record with 4 wins and 15 operations, won now in 3 operations, becomes 5 wins
		// and 18 operations.
		int nombreParties = statistiquesGagnees.getFourth();
		int solutionsTrouvees = statistiquesGagnees.getFifth();
		nombreParties++;
		solutionsTrouvees = solutionsTrouvees + attempts;
		statistiquesGagnees.setFourth(nombreParties);
		statistiquesGagnees.setFifth(solutionsTrouvees);
		database.updateStatistiqueGagne(statistiquesGagnees.getFirst(), statistiquesGagnees);
		// Starts loading an ad now so one may be ready for a later dialog.
		if (!interstitialAd.isLoaded()) {
			interstitialAd.loadAd(adRequest);
		}
		// Divers row 3 is raised here on a win, as in the loss path of onChronometerTick.
		gameCounter = database.findDivers(3);
		gameCounter.setValue(gameCounter.getValue() + 1);
		database.updateDivers(gameCounter.getId(), gameCounter);
		// Cleared so onResume does not restart the countdown behind the win dialog.
		chronoRunning = false;
		chronometer.stop();
		if (vibrationEnabled) {
			// Pattern: no delay, 500 ms on, 500 ms off, 500 ms on; -1 means no repeat.
			vibrator.vibrate(new long[] {0, 500, 500, 500}, -1);
		} else {
		}
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.gagnee, (ViewGroup) findViewById(R.id.gagnee));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(R.string.message_gagne_titre);
		builder.setCancelable(false);
		ImageView etoile1View = (ImageView) layout.findViewById(R.id.gagnee_etoile1);
		ImageView etoile2View = (ImageView) layout.findViewById(R.id.gagnee_etoile2);
		ImageView etoile3View = (ImageView) layout.findViewById(R.id.gagnee_etoile3);
		ImageView etoile4View = (ImageView) layout.findViewById(R.id.gagnee_etoile4);
		ImageView etoile5View = (ImageView) layout.findViewById(R.id.gagnee_etoile5);
		TextView texteView = (TextView) layout.findViewById(R.id.gagnee_texte);
		TextView partiesPeriodeView = (TextView) layout.findViewById(R.id.gagnee_temps_parties);
		TextView gagneesPeriodeView = (TextView) layout.findViewById(R.id.gagnee_temps_gagnees);
		TextView pourcentagePeriodeView = (TextView) layout.findViewById(R.id.gagnee_temps_pourcentage);
		TextView calculsGagneesView = (TextView) layout.findViewById(R.id.gagnee_calculs);
		// Each operation above starThreshold removes half a star, down to half a star at
		// starThreshold + 9 or more. Example with starThreshold 0: a win in 3 operations shows
		// three full stars, one half and one hollow.
		if (attempts <= starThreshold) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoilepleine);
			etoile4View.setImageResource(R.drawable.etoilepleine);
			etoile5View.setImageResource(R.drawable.etoilepleine);
		} else 
		if (attempts == (starThreshold + 1)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoilepleine);
			etoile4View.setImageResource(R.drawable.etoilepleine);
			etoile5View.setImageResource(R.drawable.etoiledemie);
		} else 
		if (attempts == (starThreshold + 2)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoilepleine);
			etoile4View.setImageResource(R.drawable.etoilepleine);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts == (starThreshold + 3)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoilepleine);
			etoile4View.setImageResource(R.drawable.etoiledemie);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts == (starThreshold + 4)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoilepleine);
			etoile4View.setImageResource(R.drawable.etoilecreuse);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts == (starThreshold + 5)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoiledemie);
			etoile4View.setImageResource(R.drawable.etoilecreuse);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts == (starThreshold + 6)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilepleine);
			etoile3View.setImageResource(R.drawable.etoilecreuse);
			etoile4View.setImageResource(R.drawable.etoilecreuse);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts == (starThreshold + 7)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoiledemie);
			etoile3View.setImageResource(R.drawable.etoilecreuse);
			etoile4View.setImageResource(R.drawable.etoilecreuse);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts == (starThreshold + 8)) {
			etoile1View.setImageResource(R.drawable.etoilepleine);
			etoile2View.setImageResource(R.drawable.etoilecreuse);
			etoile3View.setImageResource(R.drawable.etoilecreuse);
			etoile4View.setImageResource(R.drawable.etoilecreuse);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else 
		if (attempts >= (starThreshold + 9)) {
			etoile1View.setImageResource(R.drawable.etoiledemie);
			etoile2View.setImageResource(R.drawable.etoilecreuse);
			etoile3View.setImageResource(R.drawable.etoilecreuse);
			etoile4View.setImageResource(R.drawable.etoilecreuse);
			etoile5View.setImageResource(R.drawable.etoilecreuse);
		} else {
		}
		// Shows the number of operations used, including rejected attempts.
		texteView.setText(getString(R.string.gagnee_texte1) + " " + String.valueOf(attempts));
		// Load current stats and calculus
		if (gameState.getDifficulty() == 3) {
			// Same loading as in the loss dialog: the level and mode pick the statistics rows, and
			// row 0 is shown.
			if (gameState.getMode() == 1) {
				loadHardStatistics(1);
			}
			if (gameState.getMode() == 2) {
				loadHardStatistics(2);
			}
			if (gameState.getMode() == 3) {
				loadHardStatistics(3);
			}
			if (gameState.getMode() == 4) {
				loadHardStatistics(4);
			}
			if (gameState.getMode() == 5) {
				loadHardStatistics(5);
			}
			partiesPeriodeView.setText(hardRecords[0][0]);
			gagneesPeriodeView.setText(hardRecords[0][1]);
			pourcentagePeriodeView.setText(hardRecords[0][2]);
		}
		if (gameState.getDifficulty() == 1) {
			if (gameState.getMode() == 1) {
				loadEasyStatistics(1);
			}
			if (gameState.getMode() == 2) {
				loadEasyStatistics(2);
			}
			if (gameState.getMode() == 3) {
				loadEasyStatistics(3);
			}
			if (gameState.getMode() == 4) {
				loadEasyStatistics(4);
			}
			if (gameState.getMode() == 5) {
				loadEasyStatistics(5);
			}
			partiesPeriodeView.setText(easyRecords[0][0]);
			gagneesPeriodeView.setText(easyRecords[0][1]);
			pourcentagePeriodeView.setText(easyRecords[0][2]);
		}
		if (gameState.getDifficulty() == 2) {
			if (gameState.getMode() == 1) {
				loadMediumStatistics(1);
			}
			if (gameState.getMode() == 2) {
				loadMediumStatistics(2);
			}
			if (gameState.getMode() == 3) {
				loadMediumStatistics(3);
			}
			if (gameState.getMode() == 4) {
				loadMediumStatistics(4);
			}
			if (gameState.getMode() == 5) {
				loadMediumStatistics(5);
			}
			partiesPeriodeView.setText(mediumRecords[0][0]);
			gagneesPeriodeView.setText(mediumRecords[0][1]);
			pourcentagePeriodeView.setText(mediumRecords[0][2]);
		}
		// Read again after the update so the average includes this win.
		ProgressCounters statistiquesGagnees2 = database.findStatistiqueGagne(difficulty,mode);
		int nombreParties1 = statistiquesGagnees2.getFourth();
		int solutionsTrouvees1 = statistiquesGagnees2.getFifth();
		if (nombreParties1 == 0) {
			calculsGagneesView.setText("0 " + getString(R.string.statistiques_calculs));
		} else {
			float moyenne1 = (float) solutionsTrouvees1 / nombreParties1;
			calculsGagneesView.setText(formatOneDecimal(moyenne1) + " " + getString(R.string.statistiques_calculs));
		}
		// The play button's listener decides what follows; the interstitial is tried after the
		// dialog is shown.
		builder.setPositiveButton(R.string.jouer, new ScoreDialogOkListener(this));
		builder.show();
		maybeShowInterstitial();
	}

	/**
	 * Returns two different indices in 0 to maximum - 1; it redraws the second until they differ,
	 * so it needs a maximum of at least 2.
	 */
	static int[] pickTwoDistinct(int maximum) {
        Random randomNumberGenerator = new Random();
        int[] values = new int[2];
        values[0] = randomNumberGenerator.nextInt(maximum);
        do {
            values[1] = randomNumberGenerator.nextInt(maximum);
        } while (values[0] == values[1]);
        return values;
    }

    /**
     * Returns 0 to 3, the numbering used by applyOperation and operatorSymbol.
     */
    static int randomOperator() {
        return new Random().nextInt(4);
    }
	
	/**
	 * Redraws indices until it hits a nonzero element, so the array must hold at least one;
	 * newGame's pools keep at least 16 after six draws.
	 */
	private static int randomNonZero(int[] numbers) {
        Random random = new Random();
        int length = numbers.length;
        int index;
        do {
            index = random.nextInt(length);
        } while (numbers[index] == 0);
        return numbers[index];
    }
	
	/**
	 * Solver arithmetic with operations 0 add, 1 subtract, 2 multiply, 3 divide; it returns 0 for
	 * a step the search must reject, and the callers redraw the operator until the result is
	 * positive.
	 */
	static int applyOperation(int a, int b, int operation) {
        float result = 0.0f;
        // Multiplying or dividing by 1 is skipped outright, since it cannot change a value.
        if (((a != 1) && (b != 1)) || ((operation != 2) && (operation != 3))) {
            if (operation == 0) {
                // Addition of two positive values is accepted without further checks.
                result = a + b;
            } else {
                if (operation == 1) {
                    result = a - b;
                } else if (operation == 2) {
                    // Multiplication returns directly, skipping the checks below.
                    return (int) (((float) a) * ((float) b));
                } else if (operation == 3) {
                    result = ((float) a) / b;
                }
                int resultInteger = (int) result;
                // A subtraction or division whose result equals b is rejected: 4 ÷ 2 = 2 and 10 −
                // 5 = 5 give 0, while 8 ÷ 2 = 4 is kept.
                if ((resultInteger == b) && ((operation == 1) || (operation == 3))) {
                    result = 0.0f;
                } else if (resultInteger != result) {
                    result = 0.0f;
                } else if (result <= 0.0f) {
                    result = 0.0f;
                }
            }
        }
        return (int) result;
    }
	
	/**
	 * Maps operations 0 to 3 to a spaced plus, minus, times or divide sign for the solution texts;
	 * any other value gives an empty string.
	 */
	static String operatorSymbol(int operation) {
		String symbol = "";
		if (operation == 0) {
			symbol = " \u002B ";
		} else
		if (operation == 1) {
			symbol = " \u002D ";
		} else
		if (operation == 2) {
			symbol = " \u00D7 ";
		} else
		if (operation == 3) {
			symbol = " \u00F7 ";
		}
		return symbol;
	}

	// Looks for a random sequence of operations reaching the target exactly
	static void findSolution(ActiviteJeu jeu) {
		// Each step combines two values, so the working array shrinks from six entries to two over
		// the five steps.
		int[] numbers6 = new int[6];
		int[] numbers5 = new int[5];
		int[] numbers4 = new int[4];
		int[] numbers3 = new int[3];
		int[] numbers2 = new int[2];
		int result2 = 0;
		int result3 = 0;
		int result4 = 0;
		int result5 = 0;
		int left2 = 0;
		int left3 = 0;
		int right3 = 0;
		int left4 = 0;
		int right4 = 0;
		int left5 = 0;
		int right5 = 0;
		// Column k describes step k + 1: row 0 the left value, row 1 the operator, row 2 the right
		// value, row 3 the result.
		int[][] steps = new int[4][5];
		int found = 0;
		int result1 = 0;
		int tries = 0;
		int right2 = 0;
		// Up to 50001 random tries, stopped early by a hit or by an interrupt; the left and right
		// operands of each step are reset per try so the display rules below see only the last
		// try.
		while (found == 0 && tries <= 50000 && !Thread.currentThread().isInterrupted()) {
			tries++;
			result2 = 0;
			result4 = 0;
			right2 = 0;
			right3 = 0;
			right4 = 0;
			right5 = 0;
			result1 = 0;
			result3 = 0;
			result5 = 0;
			left2 = 0;
			left3 = 0;
			left4 = 0;
			left5 = 0;
			// The inner loop runs once per try, since the first result is positive once its
			// do-while ends; a continue inside it therefore only leads back to the outer test.
			while (result1 <= 0) {
				numbers6[0] = jeu.initialValue1;
				numbers6[1] = jeu.initialValue2;
				numbers6[2] = jeu.initialValue3;
				numbers6[3] = jeu.initialValue4;
				numbers6[4] = jeu.initialValue5;
				numbers6[5] = jeu.initialValue6;
				// Two distinct starting tiles are picked, and operators are redrawn until
				// applyOperation accepts the pair.
				int[] pair6 = pickTwoDistinct(6);
				int operator1;
				do {
					operator1 = randomOperator();
					result1 = applyOperation(numbers6[pair6[0]], numbers6[pair6[1]], operator1);
				} while (result1 <= 0);
				steps[0][0] = numbers6[pair6[0]];
				steps[1][0] = operator1;
				steps[2][0] = numbers6[pair6[1]];
				steps[3][0] = result1;
				// The result takes the first position and the second is zeroed, then nonzero
				// values are packed into the next array. Example: 3, 5, 8, 2, 7, 9 with 3 + 5
				// gives 8, 8, 2, 7, 9.
				numbers6[pair6[0]] = result1;
				numbers6[pair6[1]] = 0;
				int count = 0;
				for (int index = 0; index < 6; index++) {
					if (numbers6[index] != 0) {
						numbers5[count] = numbers6[index];
						count++;
					}
				}
				// A hit at any step ends the search; the later steps of that try are not computed.
				if (result1 == jeu.target) {
					jeu.solutionEqual = true;
					jeu.solutionPlusMinusOne = false;
					jeu.solutionPlusMinusTwo = false;
					jeu.solutionUnreachable = false;
					found = 1;
				} else {
					int[] pair5 = pickTwoDistinct(5);
					int operator2;
					do {
						operator2 = randomOperator();
						result2 = applyOperation(numbers5[pair5[0]], numbers5[pair5[1]], operator2);
					} while (result2 <= 0);
					steps[0][1] = numbers5[pair5[0]];
					steps[1][1] = operator2;
					steps[2][1] = numbers5[pair5[1]];
					steps[3][1] = result2;
					left2 = numbers5[pair5[0]];
					right2 = numbers5[pair5[1]];
					numbers5[pair5[0]] = result2;
					numbers5[pair5[1]] = 0;
					count = 0;
					for (int index = 0; index < 5; index++) {
						if (numbers5[index] != 0) {
							numbers4[count] = numbers5[index];
							count++;
						}
					}
					if (result2 == jeu.target) {
						jeu.solutionEqual = true;
						jeu.solutionPlusMinusOne = false;
						jeu.solutionPlusMinusTwo = false;
						jeu.solutionUnreachable = false;
						found = 1;
						// Skips the remaining steps; found = 1 ends the outer loop.
						continue;
					}
					int[] pair4 = pickTwoDistinct(4);
					int operator3;
					do {
						operator3 = randomOperator();
						result3 = applyOperation(numbers4[pair4[0]], numbers4[pair4[1]], operator3);
					} while (result3 <= 0);
					steps[0][2] = numbers4[pair4[0]];
					steps[1][2] = operator3;
					steps[2][2] = numbers4[pair4[1]];
					steps[3][2] = result3;
					left3 = numbers4[pair4[0]];
					right3 = numbers4[pair4[1]];
					numbers4[pair4[0]] = result3;
					numbers4[pair4[1]] = 0;
					count = 0;
					for (int index = 0; index < 4; index++) {
						if (numbers4[index] != 0) {
							numbers3[count] = numbers4[index];
							count++;
						}
					}
					if (result3 == jeu.target) {
						jeu.solutionEqual = true;
						jeu.solutionPlusMinusOne = false;
						jeu.solutionPlusMinusTwo = false;
						jeu.solutionUnreachable = false;
						found = 1;
						continue;
					}
					int[] pair3 = pickTwoDistinct(3);
					int operator4;
					do {
						operator4 = randomOperator();
						result4 = applyOperation(numbers3[pair3[0]], numbers3[pair3[1]], operator4);
					} while (result4 <= 0);
					steps[0][3] = numbers3[pair3[0]];
					steps[1][3] = operator4;
					steps[2][3] = numbers3[pair3[1]];
					steps[3][3] = result4;
					left4 = numbers3[pair3[0]];
					right4 = numbers3[pair3[1]];
					numbers3[pair3[0]] = result4;
					numbers3[pair3[1]] = 0;
					count = 0;
					for (int index = 0; index < 3; index++) {
						if (numbers3[index] != 0) {
							numbers2[count] = numbers3[index];
							count++;
						}
					}
					if (result4 == jeu.target) {
						jeu.solutionEqual = true;
						jeu.solutionPlusMinusOne = false;
						jeu.solutionPlusMinusTwo = false;
						jeu.solutionUnreachable = false;
						found = 1;
						continue;
					}
					int[] pair2 = pickTwoDistinct(2);
					int operator5;
					do {
						operator5 = randomOperator();
						result5 = applyOperation(numbers2[pair2[0]], numbers2[pair2[1]], operator5);
					} while (result5 <= 0);
					steps[0][4] = numbers2[pair2[0]];
					steps[1][4] = operator5;
					steps[2][4] = numbers2[pair2[1]];
					steps[3][4] = result5;
					left5 = numbers2[pair2[0]];
					right5 = numbers2[pair2[1]];
					if (result5 == jeu.target) {
						jeu.solutionEqual = true;
						jeu.solutionPlusMinusOne = false;
						jeu.solutionPlusMinusTwo = false;
						jeu.solutionUnreachable = false;
						found = 1;
					}
				}
			}
		}
		// A new game or the screen's close interrupted this search: it stops without writing.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		// A step is shown only when its result is used later or reaches the target
		if (result1 != left2 && result1 != right2 && result1 != left3 && result1 != right3 && result1 != left4 && result1 != right4
				&& result1 != left5 && result1 != right5 && result1 != jeu.target) {
			jeu.hasSolution1 = 0;
		} else {
			jeu.hasSolution1 = 1;
		}
		// Use is checked by value: a step is shown when its result appears as an operand of a
		// later step or equals the target, and any step after the one that hit the target is
		// hidden. Example: 8 + 2 = 10, then 10 × 5 = 50 at target 50 shows both lines.
		if ((result2 != left3 && result2 != right3 && result2 != left4 && result2 != right4 && result2 != left5 && result2 != right5
				&& result2 != jeu.target) || result1 == jeu.target) {
			jeu.hasSolution2 = 0;
		} else {
			jeu.hasSolution2 = 1;
		}
		if ((result3 != left4 && result3 != right4 && result3 != left5 && result3 != right5 && result3 != jeu.target)
				|| result2 == jeu.target || result1 == jeu.target) {
			jeu.hasSolution3 = 0;
		} else {
			jeu.hasSolution3 = 1;
		}
		if ((result4 != left5 && result4 != right5 && result4 != jeu.target) || result3 == jeu.target || result2 == jeu.target
				|| result1 == jeu.target) {
			jeu.hasSolution4 = 0;
		} else {
			jeu.hasSolution4 = 1;
		}
		// The fifth step is shown only when it is the one that reached the target.
		if (result5 == jeu.target && result4 != jeu.target && result3 != jeu.target && result2 != jeu.target && result1 != jeu.target) {
			jeu.hasSolution5 = 1;
		} else {
			jeu.hasSolution5 = 0;
		}
		// The texts are built from the recorded steps; lines with flag 0 keep their earlier text
		// but stay hidden.
		if (jeu.hasSolution1 == 1) {
			String symbol = operatorSymbol(steps[1][0]);
			jeu.solution1Text = String.valueOf(steps[0][0]) + symbol + String.valueOf(steps[2][0]) + " = " + String.valueOf(steps[3][0]);
		}
		if (jeu.hasSolution2 == 1) {
			String symbol = operatorSymbol(steps[1][1]);
			jeu.solution2Text = String.valueOf(steps[0][1]) + symbol + String.valueOf(steps[2][1]) + " = " + String.valueOf(steps[3][1]);
		}
		if (jeu.hasSolution3 == 1) {
			String symbol = operatorSymbol(steps[1][2]);
			jeu.solution3Text = String.valueOf(steps[0][2]) + symbol + String.valueOf(steps[2][2]) + " = " + String.valueOf(steps[3][2]);
		}
		if (jeu.hasSolution4 == 1) {
			String symbol = operatorSymbol(steps[1][3]);
			jeu.solution4Text = String.valueOf(steps[0][3]) + symbol + String.valueOf(steps[2][3]) + " = " + String.valueOf(steps[3][3]);
		}
		if (jeu.hasSolution5 == 1) {
			String symbol = operatorSymbol(steps[1][4]);
			jeu.solution5Text = String.valueOf(steps[0][4]) + symbol + String.valueOf(steps[2][4]) + " = " + String.valueOf(steps[3][4]);
		}
		// After all tries fail, the flags and shown lines are cleared and a second thread is
		// started and kept in solverThreadPlusMinusOne so newGame and onDestroy can interrupt it.
		if (found == 0) {
			jeu.hasSolution1 = 0;
			jeu.hasSolution2 = 0;
			jeu.hasSolution3 = 0;
			jeu.hasSolution4 = 0;
			jeu.hasSolution5 = 0;
			jeu.solutionEqual = false;
			jeu.solutionPlusMinusOne = false;
			jeu.solutionPlusMinusTwo = false;
			jeu.solutionUnreachable = false;
			jeu.solverThreadPlusMinusOne = new Thread(new FirstActionRunnable(jeu));
			jeu.solverThreadPlusMinusOne.start();
		}
	}

	// Looks for a random sequence of operations reaching the target plus or minus one
	static void findSolutionPlusMinusOne(ActiviteJeu jeu) {
		int[] numbers6 = new int[6];
		int[] numbers5 = new int[5];
		int[] numbers4 = new int[4];
		int[] numbers3 = new int[3];
		int[] numbers2 = new int[2];
		int result2 = 0;
		int result3 = 0;
		int result4 = 0;
		int result5 = 0;
		int left2 = 0;
		int left3 = 0;
		int right3 = 0;
		int left4 = 0;
		int right4 = 0;
		int left5 = 0;
		int right5 = 0;
		int[][] steps = new int[4][5];
		// Accepted band is the two values one away from the target; the target itself is not
		// accepted here.
		int lower = jeu.target - 1;
		int upper = jeu.target + 1;
		int found = 0;
		int result1 = 0;
		int tries = 0;
		int right2 = 0;
		while (found == 0 && tries <= 50000 && !Thread.currentThread().isInterrupted()) {
			tries++;
			result2 = 0;
			result4 = 0;
			right2 = 0;
			right3 = 0;
			right4 = 0;
			right5 = 0;
			result1 = 0;
			result3 = 0;
			result5 = 0;
			left2 = 0;
			left3 = 0;
			left4 = 0;
			left5 = 0;
			while (result1 <= 0) {
				numbers6[0] = jeu.initialValue1;
				numbers6[1] = jeu.initialValue2;
				numbers6[2] = jeu.initialValue3;
				numbers6[3] = jeu.initialValue4;
				numbers6[4] = jeu.initialValue5;
				numbers6[5] = jeu.initialValue6;
				int[] pair6 = pickTwoDistinct(6);
				int operator1;
				do {
					operator1 = randomOperator();
					result1 = applyOperation(numbers6[pair6[0]], numbers6[pair6[1]], operator1);
				} while (result1 <= 0);
				steps[0][0] = numbers6[pair6[0]];
				steps[1][0] = operator1;
				steps[2][0] = numbers6[pair6[1]];
				steps[3][0] = result1;
				numbers6[pair6[0]] = result1;
				numbers6[pair6[1]] = 0;
				int count = 0;
				for (int index = 0; index < 6; index++) {
					if (numbers6[index] != 0) {
						numbers5[count] = numbers6[index];
						count++;
					}
				}
				// Each step runs only when the previous result missed the band; a hit skips the
				// nested blocks and runs the flag block placed after them. Example: target 500 and
				// a second result of 499 jumps to the block after the second step.
				if (result1 != lower && result1 != upper) {
					int[] pair5 = pickTwoDistinct(5);
					int operator2;
					do {
						operator2 = randomOperator();
						result2 = applyOperation(numbers5[pair5[0]], numbers5[pair5[1]], operator2);
					} while (result2 <= 0);
					steps[0][1] = numbers5[pair5[0]];
					steps[1][1] = operator2;
					steps[2][1] = numbers5[pair5[1]];
					steps[3][1] = result2;
					left2 = numbers5[pair5[0]];
					right2 = numbers5[pair5[1]];
					numbers5[pair5[0]] = result2;
					numbers5[pair5[1]] = 0;
					count = 0;
					for (int index = 0; index < 5; index++) {
						if (numbers5[index] != 0) {
							numbers4[count] = numbers5[index];
							count++;
						}
					}
					if (result2 != lower && result2 != upper) {
						int[] pair4 = pickTwoDistinct(4);
						int operator3;
						do {
							operator3 = randomOperator();
							result3 = applyOperation(numbers4[pair4[0]], numbers4[pair4[1]], operator3);
						} while (result3 <= 0);
						steps[0][2] = numbers4[pair4[0]];
						steps[1][2] = operator3;
						steps[2][2] = numbers4[pair4[1]];
						steps[3][2] = result3;
						left3 = numbers4[pair4[0]];
						right3 = numbers4[pair4[1]];
						numbers4[pair4[0]] = result3;
						numbers4[pair4[1]] = 0;
						count = 0;
						for (int index = 0; index < 4; index++) {
							if (numbers4[index] != 0) {
								numbers3[count] = numbers4[index];
								count++;
							}
						}
						if (result3 != lower && result3 != upper) {
							int[] pair3 = pickTwoDistinct(3);
							int operator4;
							do {
								operator4 = randomOperator();
								result4 = applyOperation(numbers3[pair3[0]], numbers3[pair3[1]], operator4);
							} while (result4 <= 0);
							steps[0][3] = numbers3[pair3[0]];
							steps[1][3] = operator4;
							steps[2][3] = numbers3[pair3[1]];
							steps[3][3] = result4;
							left4 = numbers3[pair3[0]];
							right4 = numbers3[pair3[1]];
							numbers3[pair3[0]] = result4;
							numbers3[pair3[1]] = 0;
							count = 0;
							for (int index = 0; index < 3; index++) {
								if (numbers3[index] != 0) {
									numbers2[count] = numbers3[index];
									count++;
								}
							}
							if (result4 != lower && result4 != upper) {
								int[] pair2 = pickTwoDistinct(2);
								int operator5;
								do {
									operator5 = randomOperator();
									result5 = applyOperation(numbers2[pair2[0]], numbers2[pair2[1]], operator5);
								} while (result5 <= 0);
								steps[0][4] = numbers2[pair2[0]];
								steps[1][4] = operator5;
								steps[2][4] = numbers2[pair2[1]];
								steps[3][4] = result5;
								left5 = numbers2[pair2[0]];
								right5 = numbers2[pair2[1]];
								// A miss at the fifth step ends this try and leads to the next
								// one.
								if (result5 != lower && result5 != upper) {
									continue;
								}
								jeu.solutionEqual = false;
								jeu.solutionPlusMinusOne = true;
								jeu.solutionPlusMinusTwo = false;
								jeu.solutionUnreachable = false;
								found = 1;
								continue;
							}
							jeu.solutionEqual = false;
							jeu.solutionPlusMinusOne = true;
							jeu.solutionPlusMinusTwo = false;
							jeu.solutionUnreachable = false;
							found = 1;
							continue;
						}
						jeu.solutionEqual = false;
						jeu.solutionPlusMinusOne = true;
						jeu.solutionPlusMinusTwo = false;
						jeu.solutionUnreachable = false;
						found = 1;
						continue;
					}
					jeu.solutionEqual = false;
					jeu.solutionPlusMinusOne = true;
					jeu.solutionPlusMinusTwo = false;
					jeu.solutionUnreachable = false;
					found = 1;
					continue;
				}
				jeu.solutionEqual = false;
				jeu.solutionPlusMinusOne = true;
				jeu.solutionPlusMinusTwo = false;
				jeu.solutionUnreachable = false;
				found = 1;
			}
		}
		// A new game or the screen's close interrupted this search: it stops without writing.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		// Same display rules as findSolution, with the plus or minus one band in place of the
		// exact target.
		if (result1 != left2 && result1 != right2 && result1 != left3 && result1 != right3 && result1 != left4 && result1 != right4
				&& result1 != left5 && result1 != right5 && result1 != lower && result1 != upper) {
			jeu.hasSolution1 = 0;
		} else {
			jeu.hasSolution1 = 1;
		}
		if ((result2 != left3 && result2 != right3 && result2 != left4 && result2 != right4 && result2 != left5 && result2 != right5
				&& result2 != lower && result2 != upper) || result1 == lower || result1 == upper) {
			jeu.hasSolution2 = 0;
		} else {
			jeu.hasSolution2 = 1;
		}
		if ((result3 != left4 && result3 != right4 && result3 != left5 && result3 != right5 && result3 != lower && result3 != upper)
				|| result2 == lower || result2 == upper || result1 == lower || result1 == upper) {
			jeu.hasSolution3 = 0;
		} else {
			jeu.hasSolution3 = 1;
		}
		if ((result4 != left5 && result4 != right5 && result4 != lower && result4 != upper) || result3 == lower || result3 == upper
				|| result2 == lower || result2 == upper || result1 == lower || result1 == upper) {
			jeu.hasSolution4 = 0;
		} else {
			jeu.hasSolution4 = 1;
		}
		if ((result5 != lower && result5 != upper) || result4 == lower || result4 == upper || result3 == lower || result3 == upper
				|| result2 == lower || result2 == upper || result1 == lower || result1 == upper) {
			jeu.hasSolution5 = 0;
		} else {
			jeu.hasSolution5 = 1;
		}
		if (jeu.hasSolution1 == 1) {
			String symbol = operatorSymbol(steps[1][0]);
			jeu.solution1Text = String.valueOf(steps[0][0]) + symbol + String.valueOf(steps[2][0]) + " = " + String.valueOf(steps[3][0]);
		}
		if (jeu.hasSolution2 == 1) {
			String symbol = operatorSymbol(steps[1][1]);
			jeu.solution2Text = String.valueOf(steps[0][1]) + symbol + String.valueOf(steps[2][1]) + " = " + String.valueOf(steps[3][1]);
		}
		if (jeu.hasSolution3 == 1) {
			String symbol = operatorSymbol(steps[1][2]);
			jeu.solution3Text = String.valueOf(steps[0][2]) + symbol + String.valueOf(steps[2][2]) + " = " + String.valueOf(steps[3][2]);
		}
		if (jeu.hasSolution4 == 1) {
			String symbol = operatorSymbol(steps[1][3]);
			jeu.solution4Text = String.valueOf(steps[0][3]) + symbol + String.valueOf(steps[2][3]) + " = " + String.valueOf(steps[3][3]);
		}
		if (jeu.hasSolution5 == 1) {
			String symbol = operatorSymbol(steps[1][4]);
			jeu.solution5Text = String.valueOf(steps[0][4]) + symbol + String.valueOf(steps[2][4]) + " = " + String.valueOf(steps[3][4]);
		}
		// After all tries fail, the flags and shown lines are cleared and a third thread is
		// started and kept in solverThreadPlusMinusTwo.
		if (found == 0) {
			jeu.hasSolution1 = 0;
			jeu.hasSolution2 = 0;
			jeu.hasSolution3 = 0;
			jeu.hasSolution4 = 0;
			jeu.hasSolution5 = 0;
			jeu.solutionEqual = false;
			jeu.solutionPlusMinusOne = false;
			jeu.solutionPlusMinusTwo = false;
			jeu.solutionUnreachable = false;
			jeu.solverThreadPlusMinusTwo = new Thread(new SecondActionRunnable(jeu));
			jeu.solverThreadPlusMinusTwo.start();
		}
	}

	// Looks for a random sequence of operations reaching the target plus or minus two
	static void findSolutionPlusMinusTwo(ActiviteJeu jeu) {
		int[] numbers6 = new int[6];
		int[] numbers5 = new int[5];
		int[] numbers4 = new int[4];
		int[] numbers3 = new int[3];
		int[] numbers2 = new int[2];
		int result2 = 0;
		int result3 = 0;
		int result4 = 0;
		int result5 = 0;
		int left2 = 0;
		int left3 = 0;
		int right3 = 0;
		int left4 = 0;
		int right4 = 0;
		int left5 = 0;
		int right5 = 0;
		int[][] steps = new int[4][5];
		// Accepted band is the two values two away from the target.
		int lower = jeu.target - 2;
		int upper = jeu.target + 2;
		int found = 0;
		int result1 = 0;
		int tries = 0;
		int right2 = 0;
		while (found == 0 && tries <= 50000 && !Thread.currentThread().isInterrupted()) {
			tries++;
			result2 = 0;
			result4 = 0;
			right2 = 0;
			right3 = 0;
			right4 = 0;
			right5 = 0;
			result1 = 0;
			result3 = 0;
			result5 = 0;
			left2 = 0;
			left3 = 0;
			left4 = 0;
			left5 = 0;
			while (result1 <= 0) {
				numbers6[0] = jeu.initialValue1;
				numbers6[1] = jeu.initialValue2;
				numbers6[2] = jeu.initialValue3;
				numbers6[3] = jeu.initialValue4;
				numbers6[4] = jeu.initialValue5;
				numbers6[5] = jeu.initialValue6;
				int[] pair6 = pickTwoDistinct(6);
				int operator1;
				do {
					operator1 = randomOperator();
					result1 = applyOperation(numbers6[pair6[0]], numbers6[pair6[1]], operator1);
				} while (result1 <= 0);
				steps[0][0] = numbers6[pair6[0]];
				steps[1][0] = operator1;
				steps[2][0] = numbers6[pair6[1]];
				steps[3][0] = result1;
				numbers6[pair6[0]] = result1;
				numbers6[pair6[1]] = 0;
				int count = 0;
				for (int index = 0; index < 6; index++) {
					if (numbers6[index] != 0) {
						numbers5[count] = numbers6[index];
						count++;
					}
				}
				if (result1 != lower && result1 != upper) {
					int[] pair5 = pickTwoDistinct(5);
					int operator2;
					do {
						operator2 = randomOperator();
						result2 = applyOperation(numbers5[pair5[0]], numbers5[pair5[1]], operator2);
					} while (result2 <= 0);
					steps[0][1] = numbers5[pair5[0]];
					steps[1][1] = operator2;
					steps[2][1] = numbers5[pair5[1]];
					steps[3][1] = result2;
					left2 = numbers5[pair5[0]];
					right2 = numbers5[pair5[1]];
					numbers5[pair5[0]] = result2;
					numbers5[pair5[1]] = 0;
					count = 0;
					for (int index = 0; index < 5; index++) {
						if (numbers5[index] != 0) {
							numbers4[count] = numbers5[index];
							count++;
						}
					}
					if (result2 != lower && result2 != upper) {
						int[] pair4 = pickTwoDistinct(4);
						int operator3;
						do {
							operator3 = randomOperator();
							result3 = applyOperation(numbers4[pair4[0]], numbers4[pair4[1]], operator3);
						} while (result3 <= 0);
						steps[0][2] = numbers4[pair4[0]];
						steps[1][2] = operator3;
						steps[2][2] = numbers4[pair4[1]];
						steps[3][2] = result3;
						left3 = numbers4[pair4[0]];
						right3 = numbers4[pair4[1]];
						numbers4[pair4[0]] = result3;
						numbers4[pair4[1]] = 0;
						count = 0;
						for (int index = 0; index < 4; index++) {
							if (numbers4[index] != 0) {
								numbers3[count] = numbers4[index];
								count++;
							}
						}
						if (result3 != lower && result3 != upper) {
							int[] pair3 = pickTwoDistinct(3);
							int operator4;
							do {
								operator4 = randomOperator();
								result4 = applyOperation(numbers3[pair3[0]], numbers3[pair3[1]], operator4);
							} while (result4 <= 0);
							steps[0][3] = numbers3[pair3[0]];
							steps[1][3] = operator4;
							steps[2][3] = numbers3[pair3[1]];
							steps[3][3] = result4;
							left4 = numbers3[pair3[0]];
							right4 = numbers3[pair3[1]];
							numbers3[pair3[0]] = result4;
							numbers3[pair3[1]] = 0;
							count = 0;
							for (int index = 0; index < 3; index++) {
								if (numbers3[index] != 0) {
									numbers2[count] = numbers3[index];
									count++;
								}
							}
							if (result4 != lower && result4 != upper) {
								int[] pair2 = pickTwoDistinct(2);
								int operator5;
								do {
									operator5 = randomOperator();
									result5 = applyOperation(numbers2[pair2[0]], numbers2[pair2[1]], operator5);
								} while (result5 <= 0);
								steps[0][4] = numbers2[pair2[0]];
								steps[1][4] = operator5;
								steps[2][4] = numbers2[pair2[1]];
								steps[3][4] = result5;
								left5 = numbers2[pair2[0]];
								right5 = numbers2[pair2[1]];
								if (result5 != lower && result5 != upper) {
									continue;
								}
								jeu.solutionEqual = false;
								jeu.solutionPlusMinusOne = false;
								jeu.solutionPlusMinusTwo = true;
								jeu.solutionUnreachable = false;
								found = 1;
								continue;
							}
							jeu.solutionEqual = false;
							jeu.solutionPlusMinusOne = false;
							jeu.solutionPlusMinusTwo = true;
							jeu.solutionUnreachable = false;
							found = 1;
							continue;
						}
						jeu.solutionEqual = false;
						jeu.solutionPlusMinusOne = false;
						jeu.solutionPlusMinusTwo = true;
						jeu.solutionUnreachable = false;
						found = 1;
						continue;
					}
					jeu.solutionEqual = false;
					jeu.solutionPlusMinusOne = false;
					jeu.solutionPlusMinusTwo = true;
					jeu.solutionUnreachable = false;
					found = 1;
					continue;
				}
				jeu.solutionEqual = false;
				jeu.solutionPlusMinusOne = false;
				jeu.solutionPlusMinusTwo = true;
				jeu.solutionUnreachable = false;
				found = 1;
			}
		}
		// A new game or the screen's close interrupted this search: it stops without writing.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		// Same display rules as findSolution, with the plus or minus two band in place of the
		// exact target.
		if (result1 != left2 && result1 != right2 && result1 != left3 && result1 != right3 && result1 != left4 && result1 != right4
				&& result1 != left5 && result1 != right5 && result1 != lower && result1 != upper) {
			jeu.hasSolution1 = 0;
		} else {
			jeu.hasSolution1 = 1;
		}
		if ((result2 != left3 && result2 != right3 && result2 != left4 && result2 != right4 && result2 != left5 && result2 != right5
				&& result2 != lower && result2 != upper) || result1 == lower || result1 == upper) {
			jeu.hasSolution2 = 0;
		} else {
			jeu.hasSolution2 = 1;
		}
		if ((result3 != left4 && result3 != right4 && result3 != left5 && result3 != right5 && result3 != lower && result3 != upper)
				|| result2 == lower || result2 == upper || result1 == lower || result1 == upper) {
			jeu.hasSolution3 = 0;
		} else {
			jeu.hasSolution3 = 1;
		}
		if ((result4 != left5 && result4 != right5 && result4 != lower && result4 != upper) || result3 == lower || result3 == upper
				|| result2 == lower || result2 == upper || result1 == lower || result1 == upper) {
			jeu.hasSolution4 = 0;
		} else {
			jeu.hasSolution4 = 1;
		}
		if ((result5 != lower && result5 != upper) || result4 == lower || result4 == upper || result3 == lower || result3 == upper
				|| result2 == lower || result2 == upper || result1 == lower || result1 == upper) {
			jeu.hasSolution5 = 0;
		} else {
			jeu.hasSolution5 = 1;
		}
		if (jeu.hasSolution1 == 1) {
			String symbol = operatorSymbol(steps[1][0]);
			jeu.solution1Text = String.valueOf(steps[0][0]) + symbol + String.valueOf(steps[2][0]) + " = " + String.valueOf(steps[3][0]);
		}
		if (jeu.hasSolution2 == 1) {
			String symbol = operatorSymbol(steps[1][1]);
			jeu.solution2Text = String.valueOf(steps[0][1]) + symbol + String.valueOf(steps[2][1]) + " = " + String.valueOf(steps[3][1]);
		}
		if (jeu.hasSolution3 == 1) {
			String symbol = operatorSymbol(steps[1][2]);
			jeu.solution3Text = String.valueOf(steps[0][2]) + symbol + String.valueOf(steps[2][2]) + " = " + String.valueOf(steps[3][2]);
		}
		if (jeu.hasSolution4 == 1) {
			String symbol = operatorSymbol(steps[1][3]);
			jeu.solution4Text = String.valueOf(steps[0][3]) + symbol + String.valueOf(steps[2][3]) + " = " + String.valueOf(steps[3][3]);
		}
		if (jeu.hasSolution5 == 1) {
			String symbol = operatorSymbol(steps[1][4]);
			jeu.solution5Text = String.valueOf(steps[0][4]) + symbol + String.valueOf(steps[2][4]) + " = " + String.valueOf(steps[3][4]);
		}
		// With no sequence within two found, the game is marked unreachable, so only the exact
		// target can win and the loss dialog uses its default text.
		if (found == 0) {
			jeu.hasSolution1 = 0;
			jeu.hasSolution2 = 0;
			jeu.hasSolution3 = 0;
			jeu.hasSolution4 = 0;
			jeu.hasSolution5 = 0;
			jeu.solutionEqual = false;
			jeu.solutionPlusMinusOne = false;
			jeu.solutionPlusMinusTwo = false;
			jeu.solutionUnreachable = true;
			// A game without solution is not counted
			if (gameState.getDifficulty() == 1) {
				// The record is read again from the database and its games count lowered by one,
				// cancelling the increment newGame made for this game.
				jeu.recordEasy = jeu.database.findStatistique(jeu.mode);
				jeu.gamesPlayed = jeu.recordEasy.getGames();
				jeu.gamesPlayed--;
				jeu.recordEasy.setGames(jeu.gamesPlayed);
				jeu.database.updateStatistique(jeu.recordEasy.getId(), jeu.recordEasy);
			} else if (gameState.getDifficulty() == 2) {
				jeu.recordMedium = jeu.database.findStatistiqueModeDeux(jeu.mode);
				jeu.gamesPlayed = jeu.recordMedium.getGames();
				jeu.gamesPlayed--;
				jeu.recordMedium.setGames(jeu.gamesPlayed);
				jeu.database.updateStatistiqueModeDeux(jeu.recordMedium.getId(), jeu.recordMedium);
			} else if (gameState.getDifficulty() == 3) {
				jeu.recordHard = jeu.database.findStatistiqueModeTrois(jeu.mode);
				jeu.gamesPlayed = jeu.recordHard.getGames();
				jeu.gamesPlayed--;
				jeu.recordHard.setGames(jeu.gamesPlayed);
				jeu.database.updateStatistiqueModeTrois(jeu.recordHard.getId(), jeu.recordHard);
			}
		}
	}

	/**
	 * Stops the countdown, stores 0 in the rules message field so the stored state changes before
	 * the dialog shows, and shows the rules with the theme's undo and reset icons; only OK can
	 * close it.
	 */
	static void showRulesMessage(ActiviteJeu jeu) {
		jeu.chronoRunning = false;
		jeu.chronometer.stop();
		jeu.tutorialProgress.setRulesMessage(0);
		jeu.database.updateMessage(jeu.tutorialProgress.getId(), jeu.tutorialProgress);
		LayoutInflater inflater = jeu.getLayoutInflater();
		View layout = inflater.inflate(R.layout.message_regles, (ViewGroup) jeu.findViewById(R.id.message_regles));
		ImageView resetIcon = (ImageView) layout.findViewById(R.id.message_regles_reinitialiser);
		ImageView undoIcon = (ImageView) layout.findViewById(R.id.message_regles_annuler);
		undoIcon.setImageDrawable(jeu.getResources().getDrawable(jeu.undoDrawable));
		resetIcon.setImageDrawable(jeu.getResources().getDrawable(jeu.resetDrawable));
		AlertDialog.Builder builder = new AlertDialog.Builder(jeu);
		builder.setView(layout);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, new RestartDialogListener(jeu));
		builder.show();
	}

	/**
	 * Shows a non-cancelable dialog whose two buttons both receive the count passed in.
	 */
	static void showReviewMessage(ActiviteJeu jeu, int count) {
		LayoutInflater inflater = jeu.getLayoutInflater();
		View layout = inflater.inflate(R.layout.avis, (ViewGroup) jeu.findViewById(R.id.avis));
		AlertDialog.Builder builder = new AlertDialog.Builder(jeu);
		builder.setView(layout);
		builder.setTitle(R.string.message_avis_titre);
		builder.setCancelable(false);
		builder.setNegativeButton(R.string.noter, new RateAppDialogListener(jeu, count));
		builder.setPositiveButton(R.string.jouer, new PlayDialogListener(jeu, count));
		builder.show();
	}

	/**
	 * Same dialog pattern as showReviewMessage, with share and play buttons.
	 */
	static void showShareMessage(ActiviteJeu jeu, int count) {
		LayoutInflater inflater = jeu.getLayoutInflater();
		View layout = inflater.inflate(R.layout.partage, (ViewGroup) jeu.findViewById(R.id.partage));
		AlertDialog.Builder builder = new AlertDialog.Builder(jeu);
		builder.setView(layout);
		builder.setTitle(R.string.message_partage_titre);
		builder.setCancelable(false);
		builder.setNegativeButton(R.string.partager, new ShareRateDialogListener(jeu, count));
		builder.setPositiveButton(R.string.jouer, new SharePlayDialogListener(jeu, count));
		builder.show();
	}

	/**
	 * Same dialog pattern as showReviewMessage, with a more-apps button and a play button.
	 */
	static void showPlusMessage(ActiviteJeu jeu, int count) {
		LayoutInflater inflater = jeu.getLayoutInflater();
		View layout = inflater.inflate(R.layout.plus, (ViewGroup) jeu.findViewById(R.id.plus));
		AlertDialog.Builder builder = new AlertDialog.Builder(jeu);
		builder.setView(layout);
		builder.setTitle(R.string.message_plus_titre);
		builder.setCancelable(false);
		builder.setNegativeButton(R.string.message_plus_bouton, new MoreAppsRateDialogListener(jeu, count));
		builder.setPositiveButton(R.string.jouer, new MoreAppsPlayDialogListener(jeu, count));
		builder.show();
	}
	
	// This method is activated when creating the ShareActionProvider object in the menu.
	private Intent createShareIntent() {
		// Plain-text share intent: the app name as subject and a message followed by the store
		// link as body.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		String link = "http://play.google.com/store/apps/details?id=com.example.numberslite";
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.partager_texte1) + " " + link);
		return shareIntent;
	}
	
	/** 
	 * Formats a floating point number with one decimal place.
	 */
	private static String formatOneDecimal(float number) {
        // "#.0" always prints one fraction digit and no leading zero: 3.4 gives "3.4" and 0.5
        // gives ".5".
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(number);
	}

	/**
	 * Fills easyRecords from the cursor of the given mode: column 1 is games and column 2 wins,
	 * with the win percentage computed from them.
	 */
	private void loadEasyStatistics(int number) {
		float partiesJouees = 0;
		float partiesGagnees = 0;
		float pourcentageGagnees = 0;
		// Exactly one fraction digit, so 3 wins out of 8 games gives 37.5 and zero games gives 0
		// with one decimal.
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(1);
		df.setMinimumFractionDigits(1);
		Cursor cursor = database.queryStatistique(number);
		if (cursor.moveToFirst()) {
			int i = 0;
			do {
				easyRecords[i][0] = String.valueOf(cursor.getInt(1));
				easyRecords[i][1] = String.valueOf(cursor.getInt(2));
				partiesJouees = cursor.getInt(1);
				partiesGagnees = cursor.getInt(2);
				// The zero-games guard avoids dividing by zero; such rows show a 0 percentage.
				if (partiesJouees > 0) {
					pourcentageGagnees = partiesGagnees / partiesJouees * 100;
				} else {
					pourcentageGagnees = 0;
				}
				easyRecords[i][2] = String.valueOf(String.valueOf(df.format(pourcentageGagnees))) + " %";
				i++;
			} while (cursor.moveToNext());
		}
		// The cursor is closed whether or not it had rows; with no rows, easyRecords keeps its
		// earlier content.
		cursor.close();
	}
	
	/**
	 * Same as loadEasyStatistics, reading the level-2 table into mediumRecords.
	 */
	private void loadMediumStatistics(int number) {
		float partiesJouees = 0;
		float partiesGagnees = 0;
		float pourcentageGagnees = 0;
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(1);
		df.setMinimumFractionDigits(1);
		Cursor cursor = database.queryStatistiqueModeDeux(number);
		if (cursor.moveToFirst()) {
			int i = 0;
			do {
				mediumRecords[i][0] = String.valueOf(cursor.getInt(1));
				mediumRecords[i][1] = String.valueOf(cursor.getInt(2));
				partiesJouees = cursor.getInt(1);
				partiesGagnees = cursor.getInt(2);
				if (partiesJouees > 0) {
					pourcentageGagnees = partiesGagnees / partiesJouees * 100;
				} else {
					pourcentageGagnees = 0;
				}
				mediumRecords[i][2] = String.valueOf(String.valueOf(df.format(pourcentageGagnees))) + " %";
				i++;
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Same as loadEasyStatistics, reading the level-3 table into hardRecords.
	 */
	private void loadHardStatistics(int number) {
		float partiesJouees = 0;
		float partiesGagnees = 0;
		float pourcentageGagnees = 0;
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(1);
		df.setMinimumFractionDigits(1);
		Cursor cursor = database.queryStatistiqueModeTrois(number);
		if (cursor.moveToFirst()) {
			int i = 0;
			do {
				hardRecords[i][0] = String.valueOf(cursor.getInt(1));
				hardRecords[i][1] = String.valueOf(cursor.getInt(2));
				partiesJouees = cursor.getInt(1);
				partiesGagnees = cursor.getInt(2);
				if (partiesJouees > 0) {
					pourcentageGagnees = partiesGagnees / partiesJouees * 100;
				} else {
					pourcentageGagnees = 0;
				}
				hardRecords[i][2] = String.valueOf(String.valueOf(df.format(pourcentageGagnees))) + " %";
				i++;
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	// Starts a new game: draws the six tiles and the target, then looks for a solution
	static void newGame(ActiviteJeu jeu) {
		// Starts loading an ad if none is ready, so one may be available when the game ends.
		if (!jeu.interstitialAd.isLoaded()) {
			jeu.interstitialAd.loadAd(jeu.adRequest);
		}
		jeu.chronometer.stop();
		// Gray undoes the red set by onChronometerTick during the last seconds of the previous
		// game.
		jeu.chronometer.setTextColor(jeu.getResources().getColor(R.color.gris_700));
		// The "duree" preference, default "3", is both the statistics mode and, below, the
		// countdown length.
		gameState.setMode(Integer.parseInt(preferences.getString("duree", "3")));
		jeu.mode = gameState.getMode();
		// Maps the stored level preference onto gameState's level: "1" becomes 3, "2" becomes 1
		// and "3" becomes 2; readDifficulty turns unknown values into 3.
		if (readDifficulty() == 1) {
			gameState.setDifficulty(3);
		}
		if (readDifficulty() == 2) {
			gameState.setDifficulty(1);
		}
		if (readDifficulty() == 3) {
			gameState.setDifficulty(2);
		}
		jeu.database.updatePreference(gameState.getId(), gameState);
		// The game is counted as played at its start; findSolutionPlusMinusTwo takes it back when
		// no sequence within two exists.
		if (gameState.getDifficulty() == 1) {
			difficulty = 1;
			jeu.recordEasy = jeu.database.findStatistique(jeu.mode);
			jeu.gamesPlayed = jeu.recordEasy.getGames();
			jeu.gamesPlayed++;
			jeu.recordEasy.setGames(jeu.gamesPlayed);
			jeu.database.updateStatistique(jeu.recordEasy.getId(), jeu.recordEasy);
		} else if (gameState.getDifficulty() == 2) {
			difficulty = 2;
			jeu.recordMedium = jeu.database.findStatistiqueModeDeux(jeu.mode);
			jeu.gamesPlayed = jeu.recordMedium.getGames();
			jeu.gamesPlayed++;
			jeu.recordMedium.setGames(jeu.gamesPlayed);
			jeu.database.updateStatistiqueModeDeux(jeu.recordMedium.getId(), jeu.recordMedium);
		} else if (gameState.getDifficulty() == 3) {
			difficulty = 3;
			jeu.recordHard = jeu.database.findStatistiqueModeTrois(jeu.mode);
			jeu.gamesPlayed = jeu.recordHard.getGames();
			jeu.gamesPlayed++;
			jeu.recordHard.setGames(jeu.gamesPlayed);
			jeu.database.updateStatistiqueModeTrois(jeu.recordHard.getId(), jeu.recordHard);
		}
		// Durations: "1" 30 s, "2" 45 s, "3" 60 s, "4" 90 s, "5" 120 s; another value leaves
		// timeLeft as it was.
		String duration = preferences.getString("duree", "3");
		if (duration.equals("1")) {
			jeu.timeLeft = 30;
		}
		if (duration.equals("2")) {
			jeu.timeLeft = 45;
		}
		if (duration.equals("3")) {
			jeu.timeLeft = 60;
		}
		if (duration.equals("4")) {
			jeu.timeLeft = 90;
		}
		if (duration.equals("5")) {
			jeu.timeLeft = 120;
		}
		jeu.operand1 = 0;
		jeu.operand2 = 0;
		jeu.firstTile = 0;
		jeu.secondTile = 0;
		jeu.operation = 0;
		// Clears the selection, the shown solver lines and the operation count for the new game.
		jeu.hasSolution1 = 0;
		jeu.hasSolution2 = 0;
		jeu.hasSolution3 = 0;
		jeu.hasSolution4 = 0;
		jeu.attempts = 0;
		// Clears every history row so saveRowToHistory below writes the starting board into row 0.
		for (int i = 0; i <= 5; i++) {
			jeu.history[i][0] = 0;
			jeu.history[i][1] = 0;
			jeu.history[i][2] = 0;
			jeu.history[i][3] = 0;
			jeu.history[i][4] = 0;
			jeu.history[i][5] = 0;
		}
		// The pool of tiles depends on the difficulty
		int poolSize = 24;
		// Pool sizes: level 1 uses 24 tiles, level 2 adds 200 for 25, level 3 drops 75 and 100 for
		// 22.
		if (gameState.getDifficulty() == 1) {
			poolSize = 24;
		} else if (gameState.getDifficulty() == 2) {
			poolSize = 25;
		} else if (gameState.getDifficulty() == 3) {
			poolSize = 22;
		}
		int[] pool;
		if (poolSize == 22) {
			pool = new int[] {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 25, 50};
		} else if (poolSize == 24) {
			pool = new int[] {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 25, 50, 75, 100};
		} else {
			pool = new int[] {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 25, 50, 75, 100, 200};
		}
		// Each drawn tile is removed once from the pool
		jeu.value1 = randomNonZero(pool);
		jeu.number1View.setText(String.valueOf(jeu.value1));
		boolean removed = false;
		for (int index = 0; index < poolSize; index++) {
			if (pool[index] == jeu.value1 && !removed) {
				pool[index] = 0;
				removed = true;
			}
		}
		jeu.value2 = randomNonZero(pool);
		jeu.number2View.setText(String.valueOf(jeu.value2));
		removed = false;
		for (int index = 0; index < poolSize; index++) {
			if (pool[index] == jeu.value2 && !removed) {
				pool[index] = 0;
				removed = true;
			}
		}
		jeu.value3 = randomNonZero(pool);
		jeu.number3View.setText(String.valueOf(jeu.value3));
		removed = false;
		for (int index = 0; index < poolSize; index++) {
			if (pool[index] == jeu.value3 && !removed) {
				pool[index] = 0;
				removed = true;
			}
		}
		jeu.value4 = randomNonZero(pool);
		jeu.number4View.setText(String.valueOf(jeu.value4));
		removed = false;
		for (int index = 0; index < poolSize; index++) {
			if (pool[index] == jeu.value4 && !removed) {
				pool[index] = 0;
				removed = true;
			}
		}
		jeu.value5 = randomNonZero(pool);
		jeu.number5View.setText(String.valueOf(jeu.value5));
		removed = false;
		for (int index = 0; index < poolSize; index++) {
			if (pool[index] == jeu.value5 && !removed) {
				pool[index] = 0;
				removed = true;
			}
		}
		jeu.value6 = randomNonZero(pool);
		jeu.number6View.setText(String.valueOf(jeu.value6));
		removed = false;
		for (int index = 0; index < poolSize; index++) {
			if (pool[index] == jeu.value6 && !removed) {
				pool[index] = 0;
				removed = true;
			}
		}
		// The drawn board becomes the reference used by restoreInitialValues and by all three
		// solver searches.
		jeu.initialValue1 = jeu.value1;
		jeu.initialValue2 = jeu.value2;
		jeu.initialValue3 = jeu.value3;
		jeu.initialValue4 = jeu.value4;
		jeu.initialValue5 = jeu.value5;
		jeu.initialValue6 = jeu.value6;
		// Targets: level 1 from 100 to 999, level 2 from 1000 to 1999, level 3 from 100 to 199.
		Random random = new Random();
		int newTarget;
		if (gameState.getDifficulty() == 1) {
			difficulty = 1;
			newTarget = random.nextInt(900) + 100;
		} else if (gameState.getDifficulty() == 2) {
			difficulty = 2;
			newTarget = random.nextInt(1000) + 1000;
		} else if (gameState.getDifficulty() == 3) {
			difficulty = 3;
			newTarget = random.nextInt(100) + 100;
		} else {
			newTarget = 0;
		}
		jeu.target = newTarget;
		jeu.targetView.setText(String.valueOf(jeu.target));
		// Writes the starting board into history row 0.
		jeu.saveRowToHistory();
		jeu.number1View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.number2View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.number3View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.number4View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.number5View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.number6View.setBackgroundColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.additionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.subtractionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.multiplicationView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		jeu.divisionView.setTextColor(jeu.getResources().getColor(jeu.normalColor));
		// Clears the solver flags and the hint before the new search starts, so the previous
		// game's result cannot show.
		jeu.solutionEqual = false;
		jeu.solutionPlusMinusOne = false;
		jeu.solutionPlusMinusTwo = false;
		jeu.solutionUnreachable = false;
		jeu.solutionMessageShown = false;
		jeu.solutionView.setText("");
		// Any search still running for the previous game is interrupted; it returns without
		// writing.
		if (jeu.solverThreadEqual != null) {
			jeu.solverThreadEqual.interrupt();
		}
		if (jeu.solverThreadPlusMinusOne != null) {
			jeu.solverThreadPlusMinusOne.interrupt();
		}
		if (jeu.solverThreadPlusMinusTwo != null) {
			jeu.solverThreadPlusMinusTwo.interrupt();
		}
		// The new search runs on its own thread and is kept in solverThreadEqual so a later
		// newGame or onDestroy can interrupt it.
		jeu.solverThreadEqual = new Thread(new GameUpdateRunnable(jeu));
		jeu.solverThreadEqual.start();
	}

	/**
	 * Stores the level as a string under "difficulte"; commit writes synchronously, so the next
	 * readDifficulty sees it.
	 */
	static void saveDifficulty(int level) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("difficulte", String.valueOf(level));
		editor.commit();
	}
	
	/**
	 * Reads "difficulte" with default "2" and returns 1, 2 or 3; any other stored string also
	 * gives 3.
	 */
	static int readDifficulty() {
        String value = preferences.getString("difficulte", "2");
        if (value.equals("1")) {
            return 1;
        }
        if (value.equals("2")) {
            return 2;
        }
        if (value.equals("3")) {
            return 3;
        }
        return 3;
    }
}
