package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	DialogCancelListener(final ActiviteJeu parent) {
		activity = parent;
	}

	/**
	 * Cancelling does nothing here: no reset, no restart, no vibration.
	 */
	@Override
	public final void onCancel(final DialogInterface dialogInterface) {
		/* Nothing to do */
	}
}
