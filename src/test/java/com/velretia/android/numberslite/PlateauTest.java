/*
 * Robolectric tests that start the game activity through Outils and play it by clicking tile and
 * operator views. They then check the values array, each tile's text, history, attempts, vibration
 * and the win dialog with its statistique rows. Every test calls lancer first. paireNeutre picks
 * tiles whose sum can't count as a win, so the moves stay ordinary.
 */
package com.velretia.android.numberslite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tile and operator taps, undo, reset and the win, on the real game screen. */
@RunWith(RobolectricTestRunner.class)
public class PlateauTest {
	/**
	 * The activity under test. lancer sets it, so each test calls lancer before touching it.
	 */
	private ActiviteJeu jeu;

	/**
	 * Calls Outils.dejaLance(false) before Outils.lancer, so each test gets its own activity.
	 */
	private void lancer() {
		Outils.dejaLance(false);
		jeu = Outils.lancer();
	}

	/** Two filled tiles whose sum is not within 2 of the target, so adding them wins nothing. */
	private int[] paireNeutre() {
		int[] v = Outils.valeurs(jeu);
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				// Zero marks an emptied tile, so it is skipped, and so is a tile paired with
				// itself. Example: with target 300, tiles 100 and 199 sum to 299, which is within
				// 2, so that pair is passed over. Returns 1-based numbers, as Outils.plaque takes.
				if (i != j && v[i] != 0 && v[j] != 0 && Math.abs(v[i] + v[j] - jeu.target) > 2) {
					return new int[] {i + 1, j + 1};
				}
			}
		}
		// Reached only when every pair of filled tiles sums to within 2 of the target, which fails
		// the calling test.
		throw new AssertionError("aucune paire");
	}

	/**
	 * Plays one move as a user would: the first tile, then the operator, then the second tile,
	 * each as a click.
	 */
	private void jouer(int premiere, View operateur, int seconde) {
		Outils.plaque(jeu, premiere).performClick();
		operateur.performClick();
		Outils.plaque(jeu, seconde).performClick();
	}

	/**
	 * Checks that both the model values and each tile's text match attendues. An emptied tile
	 * shows empty text rather than "0", so this is called only with full deals.
	 */
	private void verifierAffichage(int[] attendues) {
		assertArrayEquals(attendues, Outils.valeurs(jeu));
		for (int n = 1; n <= 6; n++) {
			assertEquals(String.valueOf(attendues[n - 1]), Outils.plaque(jeu, n).getText().toString());
		}
	}

	@Test
	public void uneOperationFusionneDeuxPlaques() {
		lancer();
		int[] avant = Outils.valeurs(jeu);
		int[] p = paireNeutre();
		jouer(p[0], jeu.additionView, p[1]);
		// The sum lands on the second tile, while the first tile is emptied, shown as "" and
		// greyed.
		assertEquals(String.valueOf(avant[p[0] - 1] + avant[p[1] - 1]), Outils.plaque(jeu, p[1]).getText().toString());
		assertEquals("", Outils.plaque(jeu, p[0]).getText().toString());
		assertEquals(0, Outils.valeurs(jeu)[p[0] - 1]);
		assertEquals(jeu.getColor(R.color.gris_500), ((ColorDrawable) Outils.plaque(jeu, p[0]).getBackground()).getColor());
		// history[1] holds the board after the first move, and attempts counts that one move.
		assertArrayEquals(Outils.valeurs(jeu), jeu.history[1]);
		assertEquals(1, jeu.attempts);
	}

	@Test
	public void uneOperationRefuseeNeChangeRienEtLePlateauTremble() {
		lancer();
		// An operator tapped with no first tile chosen leaves operation at 0.
		jeu.subtractionView.performClick();
		assertEquals(0, jeu.operation);
		int[] v = Outils.valeurs(jeu);
		int petite = 0;
		int grande = 0;
		// Finds the smallest and largest tiles, so that the subtraction small minus large is the
		// refused move.
		for (int i = 0; i < 6; i++) {
			petite = v[i] < v[petite] ? i : petite;
			grande = v[i] > v[grande] ? i : grande;
		}
		jouer(petite + 1, jeu.subtractionView, grande + 1);
		verifierAffichage(v);
		// A refused move starts vibrationAnim on centerView and writes no history.
		assertSame(jeu.vibrationAnim, jeu.centerView.getAnimation());
		assertArrayEquals(new int[6], jeu.history[1]);
		// A tap on an emptied tile cancels the selection.
		int[] p = paireNeutre();
		jouer(p[0], jeu.additionView, p[1]);
		Outils.plaque(jeu, p[1]).performClick();
		// Tapping the tile that was just filled makes it the first tile. Tapping the emptied tile
		// then clears both firstTile and operand1.
		assertEquals(p[1], jeu.firstTile);
		Outils.plaque(jeu, p[0]).performClick();
		assertEquals(0, jeu.firstTile);
		assertEquals(0, jeu.operand1);
	}

	@Test
	public void annulerRevientDUnCoupPuisDUnAutre() {
		lancer();
		int[] donne = Outils.valeurs(jeu);
		int[] p = paireNeutre();
		jouer(p[0], jeu.additionView, p[1]);
		int[] apresUn = Outils.valeurs(jeu);
		int[] q = paireNeutre();
		jouer(q[0], jeu.additionView, q[1]);
		// Each undo steps back one move: first to the board after move one, then to the deal.
		jeu.undoView.performClick();
		assertArrayEquals(apresUn, Outils.valeurs(jeu));
		jeu.undoView.performClick();
		verifierAffichage(donne);
	}

	@Test
	public void reinitialiserRendLaDonneEtChaqueToucheVibre() {
		lancer();
		int[] donne = Outils.valeurs(jeu);
		int[] p = paireNeutre();
		Outils.plaque(jeu, p[0]).performClick();
		// A tile tap on its own already vibrates, for 50 ms.
		assertTrue(shadowOf(jeu.vibrator).isVibrating());
		assertEquals(50, shadowOf(jeu.vibrator).getMilliseconds());
		jeu.additionView.performClick();
		Outils.plaque(jeu, p[1]).performClick();
		// A reset after a full move restores the deal and clears history[1].
		jeu.resetView.performClick();
		verifierAffichage(donne);
		assertArrayEquals(new int[6], jeu.history[1]);
	}

	@Test
	public void sansVibrationAucuneToucheNeVibre() {
		// Written before lancer so that the new activity sees vibration turned off.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("vibration", false).commit();
		lancer();
		Vibrator vibreur = (Vibrator) jeu.getSystemService(Context.VIBRATOR_SERVICE);
		int[] p = paireNeutre();
		jouer(p[0], jeu.additionView, p[1]);
		jeu.resetView.performClick();
		assertFalse(jeu.vibrationEnabled);
		// Zero milliseconds means no vibration was asked for during the move or the reset.
		assertEquals(0, shadowOf(vibreur).getMilliseconds());
	}

	@Test
	public void atteindreLaCibleOuvreLeDialogueDeVictoire() throws Exception {
		lancer();
		Outils.solveurFini(jeu);
		int joueesAvant = jeu.database.findStatistique(3).getGames();
		// Setting the target to tile 1 plus tile 2 makes the next move an exact hit.
		jeu.target = jeu.value1 + jeu.value2;
		jouer(1, jeu.additionView, 2);
		AlertDialog victoire = Outils.dialogue();
		assertEquals("Gagné !", Outils.titre(victoire));
		// Four full stars and one half star, each checked by the resource its drawable was created
		// from.
		int[] etoiles = {R.drawable.etoilepleine, R.drawable.etoilepleine, R.drawable.etoilepleine, R.drawable.etoilepleine, R.drawable.etoiledemie};
		int[] vues = {R.id.gagnee_etoile1, R.id.gagnee_etoile2, R.id.gagnee_etoile3, R.id.gagnee_etoile4, R.id.gagnee_etoile5};
		for (int i = 0; i < 5; i++) {
			assertEquals(etoiles[i], shadowOf(((ImageView) victoire.findViewById(vues[i])).getDrawable()).getCreatedFromResId());
		}
		// Level "2" and duration "3" by default: the statistique row of duration 3.
		DisplaySettings ligne = jeu.database.findStatistique(3);
		assertEquals(1, ligne.getWins());
		// The dialog shows the games count read before the win, while wins has already become 1.
		assertEquals(String.valueOf(joueesAvant), Outils.texte(victoire, R.id.gagnee_temps_parties));
		assertEquals("1", Outils.texte(victoire, R.id.gagnee_temps_gagnees));
		// One move gives an average of 1.0 calculations.
		assertEquals("1.0 calculs en moyenne", Outils.texte(victoire, R.id.gagnee_calculs));
		assertEquals(1, jeu.database.findStatistiqueGagne(1, 3).getFourth());

		// The positive button deals a new game: attempts goes back to 0 and tiles 1 and 2 are
		// filled again.
		Outils.bouton(victoire, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, jeu.attempts);
		assertTrue(jeu.value1 != 0 && jeu.value2 != 0);
		Outils.solveurFini(jeu);
		// After the new deal, the games count rises by one unless solutionUnreachable is set.
		assertEquals(joueesAvant + (jeu.solutionUnreachable ? 0 : 1), jeu.database.findStatistique(3).getGames());
	}

	@Test
	public void aUnOuDeuxPresGagneSeulementSansResultatPlusProche() throws Exception {
		lancer();
		Outils.solveurFini(jeu);
		// When an exact solution exists, results 1 or 2 away open no dialog. When only a ±1
		// solution exists, 2 away still opens none, but 1 away wins.
		jeu.solutionEqual = true;
		jeu.solutionPlusMinusOne = false;
		jeu.solutionPlusMinusTwo = false;
		jeu.checkSolutionDistance(jeu.target + 1);
		jeu.checkSolutionDistance(jeu.target - 2);
		assertNull(Outils.dialogue());
		jeu.solutionEqual = false;
		jeu.solutionPlusMinusOne = true;
		jeu.checkSolutionDistance(jeu.target + 2);
		assertNull(Outils.dialogue());
		jeu.checkSolutionDistance(jeu.target - 1);
		assertEquals("Gagné !", Outils.titre(Outils.dialogue()));
	}

	@Test
	public void reglesDuCalcul() {
		lancer();
		// Each row is operand1, operation, operand2 and the expected validity, where 1 means
		// valid. From the rows: 7 op 4 2 is refused but 8 op 4 2 is accepted, 3 op 2 5 is refused
		// and 5 op 2 5 too, 4 op 3 6 and 4 op 1 6 pass, and op 0 is always refused.
		int[][] cas = {{7, 4, 2, 0}, {8, 4, 2, 1}, {3, 2, 5, 0}, {5, 2, 5, 0}, {3, 0, 5, 0}, {4, 3, 6, 1}, {4, 1, 6, 1}};
		for (int[] c : cas) {
			jeu.operand1 = c[0];
			jeu.operation = c[1];
			jeu.operand2 = c[2];
			assertEquals(c[0] + " " + c[1] + " " + c[2], c[3] == 1, ActiviteJeu.isResultValid(jeu));
		}
		// A refused result still counts as an attempt and leaves the tiles alone.
		int[] v = Outils.valeurs(jeu);
		jeu.firstTile = 1;
		jeu.secondTile = 2;
		jeu.operand1 = 7;
		jeu.operation = 4;
		jeu.operand2 = 2;
		// applySelectedOperation returns 0 for the refused 7 op 4 2, yet attempts still becomes 1.
		assertEquals(0, ActiviteJeu.applySelectedOperation(jeu));
		assertArrayEquals(v, Outils.valeurs(jeu));
		assertEquals(1, jeu.attempts);
		// Undo on the deal alone changes nothing.
		ActiviteJeu.undoLastMove(jeu);
		assertArrayEquals(v, Outils.valeurs(jeu));
	}
}
