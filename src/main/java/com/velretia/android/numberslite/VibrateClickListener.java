package com.velretia.android.numberslite;

import android.view.View;

final class VibrateClickListener implements View.OnClickListener {
   final ActiviteJeu activiteJeu;

   VibrateClickListener(ActiviteJeu activiteJeu) {
      this.activiteJeu = activiteJeu;
   }

   @Override
   public final void onClick(View view) {
      // The 50 ms vibration happens only when vibrationEnabled is set; the click is processed
      // either way.
      if(this.activiteJeu.vibrationEnabled) {
         this.activiteJeu.vibrator.vibrate(50L);
      }

      this.activiteJeu.restoreInitialValues();
   }
}
