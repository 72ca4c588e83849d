package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class RestartDialogListener implements DialogInterface.OnClickListener {
    final ActiviteJeu activiteJeu;

    RestartDialogListener(ActiviteJeu activiteJeu) {
        this.activiteJeu = activiteJeu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clock is marked running before it starts again, so onResume keeps it going.
        ActiviteJeu.markChronoRunning(this.activiteJeu);
        this.activiteJeu.chronometer.start();
    }
}
