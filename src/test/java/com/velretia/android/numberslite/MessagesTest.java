/*
 * Tests the dialogs that may follow a game: review, share and more-games prompts, chosen from the
 * message table's counters and from the games-played value in divers row 3, plus the rules dialog
 * of the first game. compteurs writes both and gives the activity the same counters object, so its
 * copy matches the row. Tests put −1 in jeu.target before a button, so donne can tell whether a
 * new deal followed.
 */
package com.velretia.android.numberslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages after a game at milestones of games played, their buttons, and the rules dialog. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	private static void compteurs(ActiviteJeu jeu, int avis, int partage, int plus, long parties) {
		// The counters row is read, changed and written back by its own id.
		LevelCounters messages = jeu.database.findMessage();
		messages.setReviewMessage(avis);
		messages.setShareMessage(partage);
		messages.setPlusMessage(plus);
		jeu.database.updateMessage(messages.getId(), messages);
		jeu.tutorialProgress = messages;
		GameStatistics divers = jeu.database.findDivers(3);
		divers.setValue(parties);
		jeu.database.updateDivers(3, divers);
	}

	/** Whether the next game was dealt: the deal's marker value is gone. */
	private static boolean donne(ActiviteJeu jeu) {
		// One second lets the deal posted after the click run.
		Outils.attendre(1000);
		return jeu.target != -1;
	}

	@Test
	public void unPalierOuvreLAvisEtNoterLeRemetAZero() {
		Outils.reglages("duree", "1");
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// 9 games before this one; the game lost below makes it the tenth, which opens the review
		// prompt.
		compteurs(jeu, 1, 1, 1, 9);
		Outils.attendre(31000);
		Outils.bouton(Outils.dialogue(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog avis = Outils.dialogue();
		assertEquals("Votre avis", Outils.titre(avis));
		// Showing the review prompt moved its counter from 1 to 2.
		assertEquals(2, jeu.database.findMessage().getReviewMessage());

		jeu.target = -1;
		Outils.bouton(avis, DialogInterface.BUTTON_NEGATIVE);
		// The rate button sets the counter to 0, opens the store, records a Noter event and still
		// deals the next game.
		assertEquals(0, jeu.database.findMessage().getReviewMessage());
		Intent magasin = Outils.activiteLancee();
		assertEquals(Intent.ACTION_VIEW, magasin.getAction());
		assertEquals("market://details?id=com.example.android.numberslite", magasin.getDataString());
		assertEquals("messageAvis", Outils.dernierEvenement().get("&ec"));
		assertEquals("Noter", Outils.dernierEvenement().get("&ea"));
		assertTrue(donne(jeu));
	}

	@Test
	public void chaqueMessageASesDeuxBoutons() {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// Counters at 3 and no games played. The prompts are opened directly with argument 3, not
		// through a milestone.
		compteurs(jeu, 3, 3, 3, 0);
		String[] categories = {"messageAvis", "messagePartage", "messagePlus"};
		for (int message = 0; message < 3; message++) {
			// The clock is stopped so that no loss dialog opens while the prompts are tested.
			jeu.chronometer.stop();
			jeu.target = -1;
			if (message == 0) {
				ActiviteJeu.showReviewMessage(jeu, 3);
			} else if (message == 1) {
				ActiviteJeu.showShareMessage(jeu, 3);
			} else {
				ActiviteJeu.showPlusMessage(jeu, 3);
			}
			Outils.bouton(Outils.dialogue(), DialogInterface.BUTTON_POSITIVE);
			assertEquals("Jouer", Outils.dernierEvenement().get("&ea"));
			assertEquals(categories[message], Outils.dernierEvenement().get("&ec"));
			// The event value is the argument passed to the show method.
			assertEquals("3", Outils.dernierEvenement().get("&ev"));
			assertTrue(donne(jeu));
		}

		ActiviteJeu.showShareMessage(jeu, 3);
		// The share prompt's negative button opens a chooser around a plain-text send intent and
		// sets its counter to 0. The event action is still Noter.
		Outils.bouton(Outils.dialogue(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, jeu.database.findMessage().getShareMessage());
		Intent choix = Outils.activiteLancee();
		assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
		Intent envoi = choix.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envoi.getAction());
		assertEquals("text/plain", envoi.getType());
		assertEquals("Numbers Lite", envoi.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Noter", Outils.dernierEvenement().get("&ea"));

		ActiviteJeu.showPlusMessage(jeu, 3);
		Outils.bouton(Outils.dialogue(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, jeu.database.findMessage().getPlusMessage());
		assertEquals("market://search?q=pub:Sample-Studio", Outils.activiteLancee().getDataString());
		assertEquals("messagePlus", Outils.dernierEvenement().get("&ec"));
	}

	/** Review 10-50; share 60-100 after review, 20-60 without; more games 110-150, 75-115 or 30-70. */
	@Test
	public void lesPaliersDesMessages() {
		Outils.dejaLance(false);
		ActiviteJeu jeu = Outils.lancer();
		// Each case holds the review, share and more-games counters, the games played, and the
		// expected title, or null for no prompt. {1, 1, 1, 35L, null} shows that 35, though inside
		// the review range, opens nothing.
		Object[][] cas = {
			{1, 1, 1, 10L, "Votre avis"}, {1, 1, 1, 60L, "Partager"}, {0, 1, 1, 20L, "Partager"},
			{1, 1, 1, 110L, "Plus de jeux"}, {1, 0, 1, 75L, "Plus de jeux"}, {0, 1, 1, 115L, "Plus de jeux"},
			{0, 0, 1, 30L, "Plus de jeux"}, {1, 1, 1, 35L, null}, {0, 1, 1, 10L, null}, {1, 0, 1, 110L, null},
		};
		for (Object[] c : cas) {
			// The score dialog's click listener and its OK listener must decide the same way.
			for (int ecouteur = 0; ecouteur < 2; ecouteur++) {
				compteurs(jeu, (Integer) c[0], (Integer) c[1], (Integer) c[2], (Long) c[3]);
				jeu.target = -1;
				AlertDialog avant = Outils.dialogue();
				DialogInterface.OnClickListener jouer = ecouteur == 0 ? new ScoreDialogClickListener(jeu) : new ScoreDialogOkListener(jeu);
				jouer.onClick(null, DialogInterface.BUTTON_POSITIVE);
				String cas0 = Arrays.toString(c);
				if (c[4] == null) {
					// No prompt means the latest dialog is unchanged and a new deal follows. A
					// prompt holds back the deal even after it is dismissed.
					assertSame(cas0, avant, Outils.dialogue());
					assertTrue(cas0, donne(jeu));
				} else {
					assertEquals(cas0, c[4], Outils.titre(Outils.dialogue()));
					Outils.dialogue().dismiss();
					assertFalse(cas0, donne(jeu));
				}
			}
		}
	}

	@Test
	public void lesReglesSAffichentUneFoisAuPremierJeu() {
		// With no dejaLance, the first positive click answers the difficulty choice and the rules
		// dialog follows.
		ActiviteJeu jeu = Outils.lancer();
		Outils.bouton(Outils.dialogue(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog regles = Outils.dialogue();
		assertTrue(regles.isShowing());
		assertEquals(R.drawable.annuler_bleu_har_500,
				shadowOf(((ImageView) regles.findViewById(R.id.message_regles_annuler)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.reinitialiser_bleu_har_500,
				shadowOf(((ImageView) regles.findViewById(R.id.message_regles_reinitialiser)).getDrawable()).getCreatedFromResId());
		// The rules counter drops to 0 once shown, so the rules do not open again.
		assertEquals(0, jeu.database.findMessage().getRulesMessage());
		// The clock holds still while the rules show, and runs again after OK.
		String arrete = Outils.texte(jeu, R.id.jeu_chronometre);
		Outils.attendre(2000);
		assertEquals(arrete, Outils.texte(jeu, R.id.jeu_chronometre));
		Outils.bouton(regles, DialogInterface.BUTTON_POSITIVE);
		Outils.attendre(1000);
		assertFalse(arrete.equals(Outils.texte(jeu, R.id.jeu_chronometre)));

		assertTrue(Outils.menu(jeu, R.id.action_jeu_nouvelle));
		AlertDialog nouvelle = Outils.dialogue();
		Outils.bouton(nouvelle, DialogInterface.BUTTON_POSITIVE);
		// A new game after the first opens no further dialog: the latest one is still the
		// question.
		assertSame(nouvelle, Outils.dialogue());
	}
}
