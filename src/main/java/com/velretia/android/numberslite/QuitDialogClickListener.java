/*
 * Ends the game once the quit dialog is answered: any button sets started to 2, then posts
 * activity.startTask on the handler so the task runs with that state.
 */
package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class QuitDialogClickListener implements DialogInterface.OnClickListener {

    final ActiviteJeu activity;

    QuitDialogClickListener(final ActiviteJeu activity) {
        this.activity = activity;
    }


    // Fin du jeu
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        
		this.activity.started = 2;
    	this.activity.handler.post(this.activity.startTask);
        
    }
    
}
