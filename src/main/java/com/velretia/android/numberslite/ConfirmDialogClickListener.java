package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	ConfirmDialogClickListener(final ActiviteJeu parent) {
		activity = parent;
	}
	
	/**
	 * Resets the round, then sets started to 2 before posting startTask, as the score dialogs do.
	 */
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		/* Remise a zero de tous les parametres de jeu pour un nouveau tour */
		ActiviteJeu.markChronoRunning(activity);
		
		// On relance le jeu
		activity.started = 2;
		activity.handler.post(activity.startTask);
	}
}
