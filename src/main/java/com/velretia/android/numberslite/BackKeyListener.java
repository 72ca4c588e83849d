package com.velretia.android.numberslite;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	private final Dialog dialog;
	BackKeyListener(final ActiviteJeu parent, final Dialog currentDialog) {
		activity = parent;
		dialog = currentDialog;
	}
	
	@Override
	public final boolean onKey(final DialogInterface d, final int keyCode, final KeyEvent event) {
		boolean handled = false;
		// Only the back key is consumed. Every other key returns false and is left to the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If the vibration is activate
			if (activity.vibrationEnabled) {
				activity.vibrator.vibrate(50);
			}
			// Annulation de la boite de dialogue
			dialog.cancel();
			/* Remise a zero de tous les parametres de jeu pour un nouveau tour */
			ActiviteJeu.markChronoRunning(activity);
			// Demarrage du chronometre s'il ne l'est pas deja
			activity.chronometer.start();
			// Sets started to 3 here, where the confirm and score dialogs use 2.
			activity.started = 3;
			// Re-execution
			activity.handler.post(activity.startTask);
			handled = true;
		}
		return handled;
	}
}
