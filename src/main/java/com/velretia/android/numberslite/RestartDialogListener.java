package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class RestartDialogListener implements DialogInterface.OnClickListener {
    final ActiviteJeu activiteJeu;

    RestartDialogListener(ActiviteJeu activiteJeu) {
        this.activiteJeu = activiteJeu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The game is reset before minuteur is started again, so the timer runs against the fresh
        // game.
        this.activiteJeu.recommencerPartie();
        this.activiteJeu.minuteur.start();
    }
}
