/*
 * Tests the screens the game's options menu opens and its outside links. Each test starts the game
 * past its first launch and selects a real menu item through Outils.menu. It then takes the intent
 * the game asked Android to start and checks its class. It builds that activity from the same
 * intent, so the screen sees what the game put in it. retour then checks that both ways back
 * restart the game. Settings or database rows written before the game opens are what the screens
 * are expected to show.
 */
package com.velretia.android.numberslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.widget.ActivityChooserModel;
import android.widget.ImageView;
import android.widget.ShareActionProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The menu's screens (rules, statistics, settings) and its links, opened from the game. */
@RunWith(RobolectricTestRunner.class)
public class EcransTest {

	private static ActiviteJeu jeu() {
		// False leaves the rules message marked as shown, so neither first-launch dialog blocks
		// the menu.
		Outils.dejaLance(false);
		return Outils.lancer();
	}

	/** The screen the game's menu item opens, started from the intent the game sent. */
	private static <T extends Activity> T ouvrir(ActiviteJeu jeu, int element, Class<T> classe) {
		assertTrue(Outils.menu(jeu, element));
		Intent intent = Outils.activiteLancee();
		// A wrong menu id or a crossed mapping fails here, with the class names, instead of inside
		// buildActivity.
		assertEquals(classe.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so the views are filled before the test reads
		// them.
		return Robolectric.buildActivity(classe, intent).setup().get();
	}

	/** Up and Back both go back to the game, closing what stands above it. */
	private static void retour(Activity ecran) {
		ecran.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		ecran.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The two actions each start one intent, so two are read. If one started nothing,
		// getNextStartedActivity gives null and getComponent throws.
		for (int fois = 0; fois < 2; fois++) {
			Intent retour = Outils.activiteLancee();
			assertEquals(ActiviteJeu.class.getName(), retour.getComponent().getClassName());
			// Tests only the clear-top bit, so other flags the app adds do not matter.
			assertTrue((retour.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void lesReglesSuiventLaCouleur() {
		// Colour "3" is orange; the settings test shows that choice's summary as Orange.
		Outils.reglages("couleur", "3");
		ActiviteRegles regles = ouvrir(jeu(), R.id.action_jeu_regles, ActiviteRegles.class);
		assertEquals(R.drawable.annuler_orange_har_500,
				shadowOf(((ImageView) regles.findViewById(R.id.regles_annuler)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.reinitialiser_orange_har_500,
				shadowOf(((ImageView) regles.findViewById(R.id.regles_reinitialiser)).getDrawable()).getCreatedFromResId());
		assertEquals(regles.getColor(R.color.orange_700), regles.getWindow().getStatusBarColor());
		// &cd is the screen name field, so opening the rules records a screen view named after the
		// activity.
		assertEquals("ActiviteRegles", Outils.dernierEvenement().get("&cd"));
		retour(regles);
	}

	@Test
	public void lesStatistiquesMontrentLesChiffresDeLaBase() {
		NumbersDatabase base = new NumbersDatabase(RuntimeEnvironment.getApplication());
		// getDatabase creates or upgrades the file, so the rows read next exist.
		base.getDatabase();
		DisplaySettings ligne = base.findStatistique(1);
		ligne.setGames(8);
		ligne.setWins(3);
		// Rows are updated by their own id. The handle is closed before the game opens its own.
		base.updateStatistique(ligne.getId(), ligne);
		ProgressCounters gagnees = base.findStatistiqueGagne(1, 1);
		gagnees.setFourth(3);
		gagnees.setFifth(7);
		base.updateStatistiqueGagne(gagnees.getFirst(), gagnees);
		base.close();
		ActiviteStatistiques ecran = ouvrir(jeu(), R.id.action_jeu_statistiques, ActiviteStatistiques.class);
		assertEquals("8", Outils.texte(ecran, R.id.statistiques_modeuntemps1_parties));
		assertEquals("3", Outils.texte(ecran, R.id.statistiques_modeuntemps1_gagnees));
		// 3 wins out of 8 games: 3 / 8 = 0.375, shown as 37.5 %.
		assertEquals("37.5 %", Outils.texte(ecran, R.id.statistiques_modeuntemps1_pourcentage));
		// Matches 7 / 3 = 2.33 with one decimal, taking the fifth counter over the fourth.
		assertEquals("2.3 calculs en moyenne", Outils.texte(ecran, R.id.statistiques_modeuntemps1_calculs));
		assertEquals("0", Outils.texte(ecran, R.id.statistiques_modedeuxtemps2_parties));
		// A row with no games shows 0.0 % rather than failing on the division. Its average, two
		// lines below, is a bare 0 with no decimal.
		assertEquals("0.0 %", Outils.texte(ecran, R.id.statistiques_modedeuxtemps2_pourcentage));
		assertEquals("0 calculs en moyenne", Outils.texte(ecran, R.id.statistiques_modetroistemps5_calculs));
		retour(ecran);
	}

	@Test
	public void lesParametresMontrentLeurChoixEtSAppliquent() {
		ActiviteParametres ecran = ouvrir(jeu(), R.id.action_jeu_parametres, ActiviteParametres.class);
		ListPreference duree = (ListPreference) ecran.findPreference("duree");
		ListPreference couleur = (ListPreference) ecran.findPreference("couleur");
		// No setting was stored in this test, so these are the defaults the screen shows.
		assertEquals("1 min", duree.getSummary());
		assertEquals("Moyen : cible de 100 à 999", ecran.findPreference("difficulte").getSummary());
		assertEquals("Bleu", couleur.getSummary());
		assertTrue(((CheckBoxPreference) ecran.findPreference("vibration")).isChecked());
		// What the list's dialog does with the player's choice.
		if (duree.getOnPreferenceChangeListener().onPreferenceChange(duree, "1")) {
			duree.setValue("1");
		}
		if (couleur.getOnPreferenceChangeListener().onPreferenceChange(couleur, "3")) {
			couleur.setValue("3");
		}
		// The summaries follow the new values: duration "1" reads 30 s and colour "3" reads
		// Orange.
		assertEquals("30 s", duree.getSummary());
		assertEquals("Orange", couleur.getSummary());
		retour(ecran);

		// A fresh launch reads the stored choices, giving a 30-second clock, orange tiles and an
		// orange status bar.
		ActiviteJeu suivant = Outils.lancer();
		assertEquals("00:30", Outils.texte(suivant, R.id.jeu_chronometre));
		assertEquals(suivant.getColor(R.color.orange_500), ((ColorDrawable) suivant.number1View.getBackground()).getColor());
		assertEquals(suivant.getColor(R.color.orange_700), suivant.getWindow().getStatusBarColor());
	}

	@Test
	public void lesLiensDuMenu() {
		ActiviteJeu jeu = jeu();
		// get(0) is the game's screen view only because nothing else was recorded earlier in this
		// test.
		assertEquals("screenview", ActiviteJeu.analyticsTracker.hits.get(0).get("&t"));
		assertEquals("ActiviteJeu", ActiviteJeu.analyticsTracker.hits.get(0).get("&cd"));
		int[] elements = {R.id.action_jeu_noter, R.id.action_jeu_facebook, R.id.action_jeu_jeux};
		String[] adresses = {"market://details?id=com.example.numberslite", "http://www.facebook.com/ExampleStudio", "market://search?q=pub:Example-Studio"};
		String[] actions = {"Noter", "Facebook", "+ de Jeux"};
		// The three arrays are parallel by index. Each item must report itself handled, open a
		// view intent with its address and record a Menu event with the matching action.
		for (int i = 0; i < 3; i++) {
			assertTrue(Outils.menu(jeu, elements[i]));
			Intent lien = Outils.activiteLancee();
			assertEquals(Intent.ACTION_VIEW, lien.getAction());
			assertEquals(adresses[i], lien.getDataString());
			assertEquals("Menu", Outils.dernierEvenement().get("&ec"));
			assertEquals(actions[i], Outils.dernierEvenement().get("&ea"));
		}
		// The share item's intent is read from the chooser model under the default history file
		// name, which is the one ShareActionProvider uses.
		Intent partage = ActivityChooserModel.get(jeu, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		assertEquals(Intent.ACTION_SEND, partage.getAction());
		assertEquals("text/plain", partage.getType());
		assertEquals("Numbers Lite", partage.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
