package com.velretia.android.numberslite;

import android.view.View;

final class VibrateClickListener implements View.OnClickListener {
   final ActiviteJeu activiteJeu;

   VibrateClickListener(ActiviteJeu activiteJeu) {
      this.activiteJeu = activiteJeu;
   }

   @Override
   public final void onClick(View view) {
      // The 50 ms vibration happens only when vibrationActivee is set; the click is processed
      // either way.
      if(this.activiteJeu.vibrationActivee) {
         this.activiteJeu.vibreur.vibrate(50L);
      }

      this.activiteJeu.traiterClic();
   }
}
