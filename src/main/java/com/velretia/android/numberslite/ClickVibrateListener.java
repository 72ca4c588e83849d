package com.velretia.android.numberslite;

import android.view.View;

final class ClickVibrateListener implements View.OnClickListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	ClickVibrateListener(final ActiviteJeu parent) {
		activity = parent;
	}
	
	@Override
	public final void onClick(final View currentView) {
		// If the vibration is activate
		if (activity.vibrationEnabled) {
			activity.vibrator.vibrate(50);
		}
		// The vibration comes first, but undoLastMove runs whether or not vibration is enabled.
		ActiviteJeu.undoLastMove(activity);
	}
}
