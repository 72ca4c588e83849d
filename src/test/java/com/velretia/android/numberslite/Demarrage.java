package com.velretia.android.numberslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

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
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> classe = Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activite = Robolectric.buildActivity(classe, lanceur).setup().get();
		activite.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		attendre(1);
		AlertDialog choix = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialogue : " + shadowOf(choix).getTitle());
		choix.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		attendre(2);
		AlertDialog regles = ShadowAlertDialog.getLatestAlertDialog();
		if (regles != choix && regles.isShowing()) {
			System.out.println("Dialogue : règles, OK");
			regles.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		attendre(3);
		StringBuilder plaques = new StringBuilder();
		for (int id : new int[] {R.id.jeu_nombre1, R.id.jeu_nombre2, R.id.jeu_nombre3, R.id.jeu_nombre4, R.id.jeu_nombre5, R.id.jeu_nombre6}) {
			plaques.append(texte(activite, id)).append(' ');
		}
		System.out.println("Plaques : " + plaques.toString().trim());
		System.out.println("Cible : " + texte(activite, R.id.jeu_nombreatrouver));
		System.out.println("Chrono : " + texte(activite, R.id.jeu_chronometre));
		System.out.println("Solveur : " + texte(activite, R.id.jeu_solution));
		View ecran = activite.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		try (FileOutputStream sortie = new FileOutputStream("target/demarrage.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Image : target/demarrage.png");
	}

	private static String texte(Activity activite, int id) {
		return ((TextView) activite.findViewById(id)).getText().toString();
	}

	private static void attendre(int secondes) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes));
	}
}
