/*
 * Plays the round transition on ActiviteJeu, choosing a branch from its started field. With 1, the
 * new round slides in; with 2, the chronometer stops and the views slide out. Any other value does
 * nothing.
 */
package com.velretia.android.numberslite;

import android.view.View;

// Animations (runnable)
final class GameAnimationRunnable implements Runnable {

    final ActiviteJeu activity;

    /**
     * Runs one step of the round animation, chosen by activity.started.
     */
    GameAnimationRunnable(final ActiviteJeu activity) {
        this.activity = activity;
    }

    //	Exécution de l'animation
    @Override
    public final void run() {
    	
        if (this.activity.started == 1) {

            this.activity.centerView.setVisibility(View.INVISIBLE);
            this.activity.topView.setVisibility(View.INVISIBLE);
            this.activity.centerView.startAnimation(this.activity.appearRightAnim);
            ActiviteJeu.newGame(this.activity);
            // The listener is set after the animation has started and after newGame has run, and
            // it keeps a reference to this runnable.
            this.activity.appearRightAnim.setAnimationListener(new ButtonEnableListener(this));

        } else if (this.activity.started == 2) {
            
        	this.activity.chronometer.stop();
            this.activity.centerView.startAnimation(this.activity.disappearLeftAnim);
            this.activity.topView.startAnimation(this.activity.disappearTopAnim);
            // Only the left disappear animation gets RestartAnimationListener, so the end of the
            // top animation triggers nothing.
            this.activity.disappearLeftAnim.setAnimationListener(new RestartAnimationListener(this));
        }
        
    }
    
}
