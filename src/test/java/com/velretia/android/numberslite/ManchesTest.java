/*
 * Plays rounds of the game under Robolectric's controlled clock. Tests store settings and the
 * first-launch flag before launching, and move the countdown with Outils.attendre. They join the
 * solver threads through Outils.solveurFini before reading verdicts or game counts, because those
 * threads write them. Several tests set ActiviteJeu's fields directly and call its static methods
 * (newGame, findSolution) to reach a case without waiting for a random deal. A game counts only
 * when its target is not unreachable, so expected counts change with solutionUnreachable.
 */
package com.velretia.android.numberslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The deal, the clock, the first launch, the loss, new game and pause, as a player meets them. */
@RunWith(RobolectricTestRunner.class)
public class ManchesTest {
	/**
	 * The four texts jeu_solution can show once the search ends. Tests on a random deal accept any
	 * of them.
	 */
	private static final List<String> VERDICTS = Arrays.asList("Le compte est bon possible",
			"Meilleur résultat possible : à 1 près", "Meilleur résultat possible : à 2 près", "Cible introuvable");

	private static String chrono(ActiviteJeu jeu) {
		return Outils.texte(jeu, R.id.jeu_chronometre);
	}

	@Test
	public void leJeuDonneSixPlaquesUneCibleEtLeChronoDecompte() throws Exception {
		// Duration "1" means 30 seconds and level "1" means targets 100 to 199, as dureesEtNiveaux
		// confirms.
		Outils.reglages("duree", "1", "difficulte", "1");
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		assertEquals(View.VISIBLE, jeu.centerView.getVisibility());
		for (int n = 1; n <= 6; n++) {
			assertTrue(Outils.plaque(jeu, n).getText().length() > 0);
		}
		assertTrue(jeu.target >= 100 && jeu.target <= 199);
		assertEquals("00:30", chrono(jeu));
		// One second of looper time is one tick of the countdown.
		Outils.attendre(1000);
		assertEquals("00:29", chrono(jeu));
		// Joined before the next second, so the tick after it shows the verdict.
		Outils.solveurFini(jeu);
		Outils.attendre(1000);
		assertTrue(VERDICTS.contains(Outils.texte(jeu, R.id.jeu_solution)));
		// Level "1" is stored as level 3: its statistics row of duration 1.
		assertEquals(jeu.solutionUnreachable ? 0 : 1, jeu.database.findStatistiqueModeTrois(1).getGames());
	}

	@Test
	public void auPremierLancementLeJoueurChoisitLaDifficulte() {
		ActiviteJeu jeu = Outils.lancer();
		// With no dejaLance, the first launch opens the difficulty choice.
		AlertDialog choix = Outils.dialogue();
		assertEquals("Choisissez la difficulté", Outils.titre(choix));
		((RadioButton) choix.findViewById(R.id.message_choix_difficulte_radio_bouton_3)).performClick();
		// The radio click alone stores "3", before the positive button is pressed.
		assertEquals("3", PreferenceManager.getDefaultSharedPreferences(jeu).getString("difficulte", ""));
		Outils.bouton(choix, DialogInterface.BUTTON_POSITIVE);
		// Level "3" deals targets from 1000 to 1999.
		assertTrue(jeu.target >= 1000 && jeu.target <= 1999);
		assertEquals(1, jeu.database.findPreference().getFirstLaunch());
	}

	@Test
	public void laFinDuTempsOuvreLeDialogueDePerte() throws Exception {
		Outils.reglages("duree", "1");
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// The interstitial is already loaded at the deal.
		assertTrue(jeu.interstitialAd.isLoaded());
		Outils.solveurFini(jeu);
		// 31 s covers the 30-second clock plus one second for the loss dialog to open.
		Outils.attendre(31000);
		AlertDialog perte = Outils.dialogue();
		assertEquals("Temps écoulé !", Outils.titre(perte));
		assertEquals(1000, shadowOf(jeu.vibrator).getMilliseconds());
		// The game was counted unless its target was unreachable.
		int jouees = jeu.solutionUnreachable ? 0 : 1;
		assertEquals(String.valueOf(jouees), Outils.texte(perte, R.id.perdue_temps_parties));
		assertEquals("0", Outils.texte(perte, R.id.perdue_temps_gagnees));
		assertEquals("0.0 %", Outils.texte(perte, R.id.perdue_temps_pourcentage));
		assertEquals("0 calculs en moyenne", Outils.texte(perte, R.id.perdue_calculs));
		// The steps are shown only when an exact solution exists. At least one of the five lines
		// must end in " = " and the target.
		if (jeu.solutionEqual) {
			assertEquals("Le compte était bon ainsi :", Outils.texte(perte, R.id.perdue_texte));
			boolean cible = false;
			for (int id : new int[] {R.id.perdue_calcul1, R.id.perdue_calcul2, R.id.perdue_calcul3, R.id.perdue_calcul4, R.id.perdue_calcul5}) {
				cible |= Outils.texte(perte, id).endsWith(" = " + jeu.target);
			}
			assertTrue(cible);
		}
		// The interstitial loaded at the deal is shown at the end of the game.
		assertFalse(jeu.interstitialAd.isLoaded());

		// Positive deals again: the dialog closes, the clock is back at 30 s and a new
		// interstitial loads.
		Outils.bouton(perte, DialogInterface.BUTTON_POSITIVE);
		assertFalse(perte.isShowing());
		assertEquals("00:30", chrono(jeu));
		assertTrue(jeu.interstitialAd.isLoaded());
		Outils.solveurFini(jeu);
		// After the second deal's solver ends, the count holds both games, each one counted only
		// if reachable.
		assertEquals(jouees + (jeu.solutionUnreachable ? 0 : 1), jeu.database.findStatistique(1).getGames());
		// A second end within 150 s shows no interstitial.
		Outils.attendre(31000);
		assertEquals("Temps écoulé !", Outils.titre(Outils.dialogue()));
		// The ad is still loaded, so it was not shown at this second loss.
		assertTrue(jeu.interstitialAd.isLoaded());
	}

	@Test
	public void nouvellePartieOuiDonneNonContinue() {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// The deal and clock are taken before the question, so the answer can be checked against
		// them.
		int[] donne = Outils.valeurs(jeu);
		String avant = chrono(jeu);
		assertTrue(Outils.menu(jeu, R.id.action_jeu_nouvelle));
		AlertDialog question = Outils.dialogue();
		assertEquals("Nouvelle partie", Outils.titre(question));
		Outils.bouton(question, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.toString(donne), Arrays.toString(Outils.valeurs(jeu)));
		// No keeps the deal and the clock runs on, so it has moved past avant.
		assertNotEquals(avant, chrono(jeu));

		// Zero is never dealt here, so non-zero values after Yes prove a new deal wrote them.
		jeu.value1 = 0;
		jeu.target = 0;
		assertTrue(Outils.menu(jeu, R.id.action_jeu_nouvelle));
		Outils.bouton(Outils.dialogue(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, jeu.centerView.getVisibility());
		assertTrue(jeu.value1 > 0 && jeu.target >= 100);
		// The default duration gives one minute.
		assertEquals("01:00", chrono(jeu));
	}

	@Test
	public void laPauseArreteLeChronoQueJouerOuRetourRelance() {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// Two rounds: the first resumes with the Play button, the second with the Back key.
		for (int fois = 0; fois < 2; fois++) {
			assertTrue(Outils.menu(jeu, R.id.action_jeu_pause));
			// The pause screen is a plain Dialog, so it is read through ShadowDialog rather than
			// Outils.dialogue.
			Dialog pause = ShadowDialog.getLatestDialog();
			String arrete = chrono(jeu);
			Outils.attendre(3000);
			// Three seconds pass with the clock text unchanged while paused.
			assertEquals(arrete, chrono(jeu));
			if (fois == 0) {
				pause.findViewById(R.id.pause_jouer).performClick();
			} else {
				pause.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			Outils.attendre(2000);
			assertFalse(pause.isShowing());
			assertNotEquals(arrete, chrono(jeu));
		}
	}

	@Test
	public void leChronoAfficheMinutesEtSecondesEtLeVerdict() throws Exception {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// The solver is joined and the clock stopped, so no thread or real tick overwrites the
		// fields set below.
		Outils.solveurFini(jeu);
		jeu.chronometer.stop();
		// 75 s shows as 01:15: 75 / 60 = 1 minute, 75 % 60 = 15 seconds.
		jeu.timeLeft = 75;
		jeu.solutionEqual = false;
		jeu.solutionPlusMinusOne = false;
		jeu.solutionPlusMinusTwo = true;
		jeu.solutionUnreachable = false;
		// With the flag false, this tick writes the verdict. The ±2 flag selects the third text.
		jeu.solutionMessageShown = false;
		jeu.onChronometerTick(jeu.chronometer);
		assertEquals("01:15", chrono(jeu));
		assertEquals("Meilleur résultat possible : à 2 près", Outils.texte(jeu, R.id.jeu_solution));
		jeu.timeLeft = 9;
		// Setting the exact flag now leaves the text as it was: once shown, the verdict is not
		// rewritten within the deal.
		jeu.solutionEqual = true;
		jeu.onChronometerTick(jeu.chronometer);
		assertEquals("00:09", chrono(jeu));
		assertEquals("Meilleur résultat possible : à 2 près", Outils.texte(jeu, R.id.jeu_solution));
		// At 9 seconds left the clock text is red.
		assertEquals(jeu.getColor(R.color.rouge_700), jeu.chronometer.getCurrentTextColor());
	}

	/** Durations 1 to 5 give their clock and statistics row; levels 1 to 3 their target range and table. */
	@Test
	public void dureesEtNiveaux() throws Exception {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		Outils.solveurFini(jeu);
		// Seconds for duration settings 1 to 5, read at index duree − 1.
		int[] secondes = {30, 45, 60, 90, 120};
		for (int duree = 1; duree <= 5; duree++) {
			Outils.reglages("duree", String.valueOf(duree));
			int jouees = jeu.database.findStatistique(duree).getGames();
			// newGame reads the stored settings. The solver is joined before the count is read.
			ActiviteJeu.newGame(jeu);
			Outils.solveurFini(jeu);
			assertEquals(secondes[duree - 1], jeu.timeLeft);
			assertEquals(duree, jeu.mode);
			assertEquals(jouees + (jeu.solutionUnreachable ? 0 : 1), jeu.database.findStatistique(duree).getGames());
		}
		// Each row holds the stored setting, the difficulty it becomes, and the lowest and highest
		// target. For example, setting 1 gives difficulty 3 and targets 100 to 199.
		int[][] niveaux = {{1, 3, 100, 199}, {2, 1, 100, 999}, {3, 2, 1000, 1999}};
		for (int[] n : niveaux) {
			Outils.reglages("difficulte", String.valueOf(n[0]));
			ActiviteJeu.newGame(jeu);
			assertEquals(n[1], ActiviteJeu.gameState.getDifficulty());
			assertTrue(jeu.target >= n[2] && jeu.target <= n[3]);
		}
		// The last deal's solver is joined so that no thread outlives the test.
		Outils.solveurFini(jeu);
	}

	/** The solver finds a reachable target, and for an unreachable one chains to the end and uncounts the game. */
	@Test
	public void leSolveurTrouveOuRenonce() throws Exception {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		Outils.solveurFini(jeu);
		// With 3, 7, 1, 1, 2, 2, one exact route to 42 is 3 × 7 = 21 and 21 × 2 = 42, so
		// solutionEqual must be set.
		jeu.initialValue1 = 3;
		jeu.initialValue2 = 7;
		jeu.initialValue3 = 1;
		jeu.initialValue4 = 1;
		jeu.initialValue5 = 2;
		jeu.initialValue6 = 2;
		jeu.target = 42;
		ActiviteJeu.findSolution(jeu);
		assertTrue(jeu.solutionEqual);
		// Step texts and shown flags are parallel. Only a shown step may count toward the target.
		String[] etapes = {jeu.solution1Text, jeu.solution2Text, jeu.solution3Text, jeu.solution4Text, jeu.solution5Text};
		int[] montrees = {jeu.hasSolution1, jeu.hasSolution2, jeu.hasSolution3, jeu.hasSolution4, jeu.hasSolution5};
		boolean cible = false;
		for (int i = 0; i < 5; i++) {
			cible |= montrees[i] == 1 && etapes[i].endsWith(" = 42");
		}
		assertTrue(cible);

		// Duration 3 is the one-minute default this launch uses.
		int jouees = jeu.database.findStatistique(3).getGames();
		// These small tiles cannot come near 999, so every search in the chain fails and the game
		// that was counted is taken back.
		jeu.target = 999;
		ActiviteJeu.findSolution(jeu);
		Outils.solveurFini(jeu);
		assertTrue(jeu.solutionUnreachable);
		assertFalse(jeu.solutionEqual || jeu.solutionPlusMinusOne || jeu.solutionPlusMinusTwo);
		assertEquals(jouees - 1, jeu.database.findStatistique(3).getGames());
	}

	/** A search interrupted by the next deal or by the screen's close stops there and writes nothing. */
	@Test
	public void unSolveurInterrompuSArrete() throws Exception {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		Outils.solveurFini(jeu);
		// All ones with a target of 999 give a long, failing search if it is not stopped.
		jeu.initialValue1 = jeu.initialValue2 = jeu.initialValue3 = jeu.initialValue4 = jeu.initialValue5 = jeu.initialValue6 = 1;
		jeu.target = 999;
		int jouees = jeu.database.findStatistique(jeu.mode).getGames();
		// The flag is set before the call. Thread.interrupted then proves it survived and clears
		// it, so solveurFini's join below does not throw InterruptedException.
		Thread.currentThread().interrupt();
		ActiviteJeu.findSolution(jeu);
		assertTrue(Thread.interrupted());
		Outils.solveurFini(jeu);
		assertEquals(jouees, jeu.database.findStatistique(jeu.mode).getGames());
		// The interrupted search never reached the end, so no unreachable verdict was recorded.
		assertFalse(jeu.solutionUnreachable);

		// After the screen's close, the ±2 search also returns with the flag still set.
		jeu.onDestroy();
		Thread.currentThread().interrupt();
		ActiviteJeu.findSolutionPlusMinusTwo(jeu);
		assertTrue(Thread.interrupted());
	}
}
