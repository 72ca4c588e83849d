package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class ResetDialogClickListener implements DialogInterface.OnClickListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	ResetDialogClickListener(final ActiviteJeu parent) {
		activity = parent;
	}
	
	/**
	 * Resets the round and restarts the chronometer. Unlike the confirm dialog, it leaves started
	 * unchanged and posts no startTask.
	 */
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		/* Remise a zero de tous les parametres de jeu pour un nouveau tour */
		ActiviteJeu.markChronoRunning(activity);
		// Demarrage du chronometre s'il ne l'est pas deja
		activity.chronometer.start();
	}
}
