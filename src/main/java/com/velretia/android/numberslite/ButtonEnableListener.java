package com.velretia.android.numberslite;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs when the entrance animation ends. It shows the centre and top views again and makes every
 * game control clickable in one pass, so input is only re-enabled once the animation has finished.
 */
final class ButtonEnableListener implements Animation.AnimationListener {
	
	//Runnable d'animation parent
	final GameAnimationRunnable owner;
	ButtonEnableListener(final GameAnimationRunnable parent) {
		owner = parent;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		// Affichage des operandes et de l'operateur
		owner.activity.centerView.setVisibility(View.VISIBLE);
		// Affichage du label
		owner.activity.topView.setVisibility(View.VISIBLE);
		// Rendu actif des boutons d'annulation et de remise a zero
		owner.activity.undoView.setClickable(true);
		owner.activity.resetView.setClickable(true);
		// Rendu actif des 6 boutons operandes
		owner.activity.number1View.setClickable(true);
		// All six number buttons and all four operator buttons come back together, so no partial
		// set is ever clickable.
		owner.activity.number2View.setClickable(true);
		owner.activity.number3View.setClickable(true);
		owner.activity.number4View.setClickable(true);
		owner.activity.number5View.setClickable(true);
		owner.activity.number6View.setClickable(true);
		// Rendu actif des 4 boutons operateurs
		owner.activity.additionView.setClickable(true);
		owner.activity.subtractionView.setClickable(true);
		owner.activity.multiplicationView.setClickable(true);
		owner.activity.divisionView.setClickable(true);
		// Demarrage du chronometre s'il ne l'est pas deja
		owner.activity.chronometer.start();
		// Le message des regles, une seule fois, quand le plateau est affiche et le chronometre lance
		if (owner.activity.tutorialProgress.getRulesMessage() == 1) {
			ActiviteJeu.showRulesMessage(owner.activity);
		}
	}
	@Override
	public final void onAnimationRepeat(final Animation animation) {
		/* Nothing to do */
	}
	@Override
	public final void onAnimationStart(final Animation animation) {
		/* Nothing to do */
	}
}
