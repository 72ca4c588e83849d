package com.velretia.android.numberslite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;

final class RateAppDialogListener implements DialogInterface.OnClickListener {
    private final int valeur;
    final ActiviteJeu activiteJeu;

    RateAppDialogListener(ActiviteJeu activiteJeu, int valeur) {
        this.activiteJeu = activiteJeu;
        this.valeur = valeur;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The review counter is zeroed and saved through database before the store opens, so the
        // prompt count restarts from 0.
        this.activiteJeu.tutorialProgress.setReviewMessage(0);
        this.activiteJeu.database.updateMessage(this.activiteJeu.tutorialProgress.getId(), this.activiteJeu.tutorialProgress);
        ActiviteJeu.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("messageAvis").setAction("Noter").setValue(this.valeur).build());
        Uri uri = Uri.parse("market://details?id=com.example.android.numberslite");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.activiteJeu.startActivity(intent);
        // After launching the store, started is set to 2 and startTask is posted to handler so the
        // game task runs again.
        this.activiteJeu.started = 2;
        this.activiteJeu.handler.post(this.activiteJeu.startTask);
    }
}
