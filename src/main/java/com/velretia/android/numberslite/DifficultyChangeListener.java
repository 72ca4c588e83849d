/*
 * Turns a change in the difficulty radio group into level 1, 2 or 3 and stores it through the
 * static ActiviteJeu.saveDifficulty.
 */
package com.velretia.android.numberslite;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class DifficultyChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ActiviteJeu activity;
    private final View view;

    DifficultyChangeListener(final ActiviteJeu activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        
		// Starts at 2, so 2 is saved when no button is checked; group and checkedId are ignored,
		// and each button is looked up in view.
		int difficulte = 2;
		if (((RadioButton) view.findViewById(R.id.message_choix_difficulte_radio_bouton_1)).isChecked()) {
			difficulte = 1;
		}
		if (((RadioButton) view.findViewById(R.id.message_choix_difficulte_radio_bouton_2)).isChecked()) {
			difficulte = 2;
		}
		if (((RadioButton) view.findViewById(R.id.message_choix_difficulte_radio_bouton_3)).isChecked()) {
			difficulte = 3;
		}
        ActiviteJeu.saveDifficulty(difficulte);
                    
    }
    
}
