/*
 * Starts the game as a first launch and reports what appears. It accepts the first dialog and, if
 * a different dialog then shows, confirms it too. It lets three seconds of looper time run, then
 * prints the six tiles, the target, the clock and the solver text. Last, it draws the window's
 * decor view into a bitmap and writes it as a PNG. Native graphics mode makes that draw produce
 * real pixels.
 */
package com.velretia.android.numberslite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, under Robolectric: the launcher activity of the manifest, its
 * window made visible and the main looper idled for time to pass. Run by the README's start
 * command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage {
	@Test
	public void demarrer() throws Exception {
		ActiviteJeu activite = Outils.lancer();
		AlertDialog choix = Outils.dialogue();
		System.out.println("Dialogue : " + Outils.titre(choix));
		Outils.bouton(choix, DialogInterface.BUTTON_POSITIVE);
		Outils.attendre(1000);
		AlertDialog regles = Outils.dialogue();
		// The first positive click may open a second dialog. Comparing it with choix tells a new
		// dialog from the one that is still the latest.
		if (regles != choix && regles.isShowing()) {
			System.out.println("Dialogue : règles, OK");
			regles.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		Outils.attendre(3000);
		StringBuilder plaques = new StringBuilder();
		for (int n = 1; n <= 6; n++) {
			plaques.append(Outils.plaque(activite, n).getText()).append(' ');
		}
		System.out.println("Plaques : " + plaques.toString().trim());
		System.out.println("Cible : " + Outils.texte(activite, R.id.jeu_nombreatrouver));
		System.out.println("Chrono : " + Outils.texte(activite, R.id.jeu_chronometre));
		System.out.println("Solveur : " + Outils.texte(activite, R.id.jeu_solution));
		View ecran = activite.getWindow().getDecorView();
		// Sized from the laid-out decor view. createBitmap throws on a zero width or height, so
		// the window must have been laid out by this point.
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		// The relative path resolves against the working directory of the run, and the target
		// folder must already exist.
		try (FileOutputStream sortie = new FileOutputStream("target/demarrage.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Image : target/demarrage.png");
	}
}
