package com.velretia.android.numberslite;

import android.view.View;

// Animations (runnable)
final class GameAnimationRunnable implements Runnable {

    final ActiviteJeu activity;

    /**
     * Runs one step of the round animation, chosen by activity.animationPhase.
     */
    GameAnimationRunnable(final ActiviteJeu activity) {
        this.activity = activity;
    }

    //	Exécution de l'animation
    @Override
    public final void run() {
    	
        // Phase 1 hides both views, plays the entry animation and prepares the round. Phase 2
        // stops the timer and plays both exit animations. Any other phase does nothing.
        if (this.activity.animationPhase == 1) {

            this.activity.animatedView.setVisibility(View.INVISIBLE);
            this.activity.secondAnimatedView.setVisibility(View.INVISIBLE);
            this.activity.animatedView.startAnimation(this.activity.entryAnimation);
            this.activity.prepareRound();
            this.activity.entryAnimation.setAnimationListener(new ButtonEnableListener(this));

        } else if (this.activity.animationPhase == 2) {
            
        	this.activity.timer.stop();
            this.activity.animatedView.startAnimation(this.activity.exitAnimation);
            this.activity.secondAnimatedView.startAnimation(this.activity.secondExitAnimation);
            this.activity.exitAnimation.setAnimationListener(new RestartAnimationListener(this));
        }
        
    }
    
}
