/*
 * Shared helpers for the Robolectric tests. They start ActiviteJeu through the manifest's launcher
 * intent and move time by idling the paused main looper. They store settings and database rows
 * ahead of a launch, and read back what the app did through Robolectric's shadows and
 * ActiviteJeu's static list of analytics hits. reglages and dejaLance must run before lancer,
 * because the game reads both when it is created; the other helpers act on a running activity.
 */
package com.velretia.android.numberslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: the app started from its manifest, time passing, the database and the menu. */
final class Outils {
	private Outils() {
	}

	/** Stores the settings (key, value pairs) as the settings screen does. */
	static void reglages(String... cleValeur) {
		android.content.SharedPreferences.Editor editeur = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		// Keys and values come in pairs. An odd count throws at cleValeur[i + 1]. Values are
		// strings, as list settings store them.
		for (int i = 0; i < cleValeur.length; i += 2) {
			editeur.putString(cleValeur[i], cleValeur[i + 1]);
		}
		// commit writes at once, so a launch right after sees the values.
		editeur.commit();
	}

	/** Marks the first launch as done and, unless asked for, the rules message as already shown. */
	static void dejaLance(boolean regles) {
		NumbersDatabase base = new NumbersDatabase(RuntimeEnvironment.getApplication());
		// getDatabase creates or upgrades the file first, so the rows read next exist.
		base.getDatabase();
		PreferenceValues valeurs = base.findPreference();
		valeurs.setFirstLaunch(1);
		base.updatePreference(valeurs.getId(), valeurs);
		LevelCounters messages = base.findMessage();
		messages.setRulesMessage(regles ? 1 : 0);
		base.updateMessage(messages.getId(), messages);
		base.close();
	}

	/** The launcher activity of the manifest, its window visible, a second of time gone by. */
	static ActiviteJeu lancer() {
		// Robolectric's package manager resolves the launcher entry from the manifest, so the game
		// starts with the same intent a real launch gives it.
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActiviteJeu jeu = (ActiviteJeu) Robolectric.buildActivity(ActiviteJeu.class, lanceur).setup().get();
		// Tells the view root the window is visible, as Android does once the activity is shown.
		jeu.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		attendre(1000);
		return jeu;
	}

	static void attendre(long millisecondes) {
		// Runs the main looper's messages, including delayed ones that fall due within this span
		// of looper time. This is how clock ticks and posted work happen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millisecondes));
	}

	/** The next activity the app asked to start. */
	static Intent activiteLancee() {
		// Each call takes the next intent off the queue and returns null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The last hit the analytics stand-in was sent. */
	static Map<String, String> dernierEvenement() {
		// Throws if no hit has been recorded yet.
		return ActiviteJeu.analyticsTracker.hits.get(ActiviteJeu.analyticsTracker.hits.size() - 1);
	}

	static AlertDialog dialogue() {
		// The most recent alert dialog shown, even if it has since been dismissed.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String titre(AlertDialog dialogue) {
		return String.valueOf(shadowOf(dialogue).getTitle());
	}

	static void bouton(AlertDialog dialogue, int quel) {
		dialogue.getButton(quel).performClick();
		// One second follows the click, so work it posted has run.
		attendre(1000);
	}

	static String texte(Activity activite, int id) {
		return ((TextView) activite.findViewById(id)).getText().toString();
	}

	static String texte(AlertDialog dialogue, int id) {
		return ((TextView) dialogue.findViewById(id)).getText().toString();
	}

	/** Selects an item of the activity's real menu, as a tap on it does. */
	static boolean menu(Activity activite, int id) {
		// A fresh menu filled by the activity's own onCreateOptionsMenu, so the ids come from its
		// real menu. An id it lacks gives a null item.
		MenuBuilder menu = new MenuBuilder(activite);
		activite.onCreateOptionsMenu(menu);
		MenuItem element = menu.findItem(id);
		return activite.onOptionsItemSelected(element);
	}

	/** Waits for the solver chain of the current deal to end. */
	static void solveurFini(ActiviteJeu jeu) throws InterruptedException {
		// The exact search always exists after a deal. The ±1 and ±2 threads may be null. They are
		// joined in chain order, so each later field is read only after the earlier thread has
		// ended.
		jeu.solverThreadEqual.join();
		if (jeu.solverThreadPlusMinusOne != null) {
			jeu.solverThreadPlusMinusOne.join();
		}
		if (jeu.solverThreadPlusMinusTwo != null) {
			jeu.solverThreadPlusMinusTwo.join();
		}
	}

	static TextView plaque(ActiviteJeu jeu, int n) {
		// n is 1-based; a value outside 1 to 6 throws.
		return new TextView[] {jeu.number1View, jeu.number2View, jeu.number3View, jeu.number4View, jeu.number5View, jeu.number6View}[n - 1];
	}

	static int[] valeurs(ActiviteJeu jeu) {
		return new int[] {jeu.value1, jeu.value2, jeu.value3, jeu.value4, jeu.value5, jeu.value6};
	}
}
