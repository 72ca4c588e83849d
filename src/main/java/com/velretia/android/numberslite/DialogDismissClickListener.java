package com.velretia.android.numberslite;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	private final Dialog dialog;
	DialogDismissClickListener(final ActiviteJeu parent, final Dialog currentDialog) {
		activity = parent;
		dialog = currentDialog;
	}
	
	@Override
	public final void onClick(final View currentView) {
		// If the vibration is activate
		if (activity.vibrationEnabled) {
			activity.vibrator.vibrate(50);
		}
		/* Remise a zero de tous les parametres de jeu pour un nouveau tour */
		ActiviteJeu.markChronoRunning(activity);
		// The round is reset before the dialog is cancelled. Unlike the back-key path, no
		// startTask is posted and started stays unchanged.
		dialog.cancel();
		// Demarrage du chronometre s'il ne l'est pas deja
		activity.chronometer.start();

	}
}
