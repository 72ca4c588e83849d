package com.velretia.android.numberslite;

import android.util.Log;

// Mise à jour pendant le jeu (runnable)
final class GameUpdateRunnable implements Runnable {

    final ActiviteJeu activity;

    GameUpdateRunnable(final ActiviteJeu activity) {
        this.activity = activity;
    }

	// Exécution de la mise à jour
    @Override
    public final void run() {        	
        // Any Throwable from findSolution is logged here, so nothing propagates out of run.
        try {
            ActiviteJeu.findSolution(this.activity);
        } catch (Throwable localThrowable) {
            Log.e("trouvesolution", "Erreur", localThrowable);
        }
    }
    
}
