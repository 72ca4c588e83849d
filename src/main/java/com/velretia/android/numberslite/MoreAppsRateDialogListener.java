/*
 * Handles the rate button of a messagePlus dialog: it resets the plus-message counter in the
 * activity's tutorialProgress, saves that record, logs an analytics event with the constructor's
 * value, then opens a store search through an ACTION_VIEW intent.
 */
package com.velretia.android.numberslite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;

final class MoreAppsRateDialogListener implements DialogInterface.OnClickListener {
   private final int valeur;
   final ActiviteJeu activiteJeu;

   MoreAppsRateDialogListener(ActiviteJeu activiteJeu, int valeur) {
      this.activiteJeu = activiteJeu;
      this.valeur = valeur;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The counter is zeroed and saved before the store search opens; started and startTask are left
      // untouched here.
      this.activiteJeu.tutorialProgress.setPlusMessage(0);
      // The whole tutorialProgress is written under its own id before startActivity is called, so
      // the zero is already stored whatever the launch does.
      this.activiteJeu.database.updateMessage(this.activiteJeu.tutorialProgress.getId(), this.activiteJeu.tutorialProgress);
      ActiviteJeu.analyticsTracker.send((new HitBuilders.EventBuilder()).setCategory("messagePlus").setAction("Noter").setValue(this.valeur).build());
      Uri uri = Uri.parse("market://search?q=pub:Sample-Studio");
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      this.activiteJeu.startActivity(intent);
   }
}
