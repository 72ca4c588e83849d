package com.velretia.android.numberslite;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

final class PlayDialogListener implements DialogInterface.OnClickListener {
   private final int valeur;
   final ActiviteJeu activiteJeu;

   PlayDialogListener(ActiviteJeu activiteJeu, int valeur) {
      this.activiteJeu = activiteJeu;
      this.valeur = valeur;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // This choice logs valeur under action Jouer, then posts startTask with started 2 without
      // touching any counter.
      ActiviteJeu.analyticsTracker.send((new HitBuilders.EventBuilder()).setCategory("messageAvis").setAction("Jouer").setValue(this.valeur).build());
      this.activiteJeu.started = 2;
      this.activiteJeu.handler.post(this.activiteJeu.startTask);
   }
}
