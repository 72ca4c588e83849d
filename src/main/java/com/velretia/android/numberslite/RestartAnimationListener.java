package com.velretia.android.numberslite;

import android.view.animation.Animation;

/**
 * Chains the restart sequence. Game state is reset through newGame before the appear
 * animations start, so the views reappear showing the new round.
 */
final class RestartAnimationListener implements Animation.AnimationListener {
	
	//Runnable d'animation parent
	final GameAnimationRunnable owner;
	RestartAnimationListener(final GameAnimationRunnable parent) {
		owner = parent;
	}
	
	/**
	 * Order: reset state, start both appear animations and the chronometer, then attach the
	 * listener for the next stage.
	 */
	@Override
	public final void onAnimationEnd(final Animation animation) {
		/* Remise a zero de tous les paramètres de jeu pour un nouveau tour */
		ActiviteJeu.newGame(owner.activity);
		
		// Animation des operandes et de l'operateur
		owner.activity.centerView.startAnimation(owner.activity.appearRightAnim);
		// Animation du label
		owner.activity.topView.startAnimation(owner.activity.appearTopAnim);
		
		// Demarrage du chronometre s'il ne l'est pas deja
		owner.activity.chronometer.start();
		
		
		// Ecoute de la fin de l'animation des operandes
		owner.activity.appearRightAnim.setAnimationListener(new ButtonEnableListener(owner));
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
