package com.velretia.android.numberslite;

import android.view.View;

final class SecondOptionClickListener implements View.OnClickListener {

	final ActiviteJeu activity;
	SecondOptionClickListener(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}

	/**
	 * An operator tap is ignored while operand1 is 0. Code 2 marks subtraction; only - gets
	 * accentColor and the other three go back to normalColor.
	 */
	@Override
	public final void onClick(final View currentView) {

		// Selection de l'operateur si une premiere operande est choisie
		if (activity.operand1 != 0) {
			// Memorisation de l'operation
			activity.operation = 2;
			// Changement de couleur du caractere -
			activity.subtractionView.setTextColor(activity.getResources().getColor(
					activity.accentColor));
			// Changement de couleur des autres caracteres
			activity.additionView.setTextColor(activity.getResources().getColor(
					activity.normalColor));
			activity.multiplicationView.setTextColor(activity.getResources().getColor(
					activity.normalColor));
			activity.divisionView.setTextColor(activity.getResources().getColor(
					activity.normalColor));
			
			// If the vibration is activate
			if (activity.vibrationEnabled) {
				// A 50 ms buzz, only when vibrationEnabled is true.
				activity.vibrator.vibrate(50);
			}
		}
	}

}
