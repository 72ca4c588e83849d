/*
 * Handles the rate-labelled button of a messagePartage dialog: it resets the share-message counter
 * in tutorialProgress, saves that record, logs a Noter event with the constructor's value, then
 * lets the user pick an app to send a plain-text message built from string resources and a store
 * link.
 */
package com.velretia.android.numberslite;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.analytics.HitBuilders;

final class ShareRateDialogListener implements DialogInterface.OnClickListener {
    private final int valeur;
    final ActiviteJeu activiteJeu;

    ShareRateDialogListener(ActiviteJeu activiteJeu, int valeur) {
        this.activiteJeu = activiteJeu;
        this.valeur = valeur;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The share counter is zeroed and saved before the chooser opens; started and startTask are
        // left untouched here.
        this.activiteJeu.tutorialProgress.setShareMessage(0);
        // Saved by the record's own id before any intent is built, so the reset holds whichever
        // app the user picks in the chooser, or if they cancel it.
        this.activiteJeu.database.updateMessage(this.activiteJeu.tutorialProgress.getId(), this.activiteJeu.tutorialProgress);
        ActiviteJeu.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("messagePartage").setAction("Noter").setValue(this.valeur).build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.activiteJeu.getString(R.string.app_name));
        // The body is partager_texte1, then a space, then the store link, so the link stays a
        // separate word in the shared text.
        intent.putExtra(Intent.EXTRA_TEXT, this.activiteJeu.getString(R.string.partager_texte1) + " http://play.google.com/store/apps/details?id=com.example.android.numberslite");
        String titre = this.activiteJeu.getResources().getString(R.string.message_partage_chooser_titre);
        Intent chooser = Intent.createChooser(intent, titre);
        this.activiteJeu.startActivity(chooser);
    }
}
