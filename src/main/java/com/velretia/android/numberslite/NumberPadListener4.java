package com.velretia.android.numberslite;

import android.view.View;

/**
 * Same selection rules as the tile 1 handler, bound to value4 and number4View. A tile value of 0
 * counts as empty.
 */
final class NumberPadListener4 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener4(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.value4 != 0) {
            // Skipped when firstTile is 4, so tile 4 cannot pair with itself. Once
            // operand2 is non-zero, taps on a filled tile do nothing.
            if (game.operand1 != 0 && game.operand2 == 0 && game.operation != 0 && game.firstTile != 4) {
                game.operand2 = game.value4;
                game.secondTile = 4;
                // Reads the state only after operand2 and secondTile are stored. Either
                // result ends with the same two calls.
                if (ActiviteJeu.isResultValid(game)) {
                    if (game.vibrationEnabled) {
                        game.vibrator.vibrate(50);
                    }
                    ActiviteJeu.applySelectedOperation(game);
                    ActiviteJeu.clearSelection(game);
                } else {
                    if (game.vibrationEnabled) {
                        game.vibrator.vibrate(50);
                    }
                    game.centerView.startAnimation(game.vibrationAnim);
                    ActiviteJeu.applySelectedOperation(game);
                    ActiviteJeu.clearSelection(game);
                }
            } else if (game.operand1 == 0 && game.operand2 == 0 && game.operation == 0) {
                game.operand1 = game.value4;
                game.firstTile = 4;
                game.number4View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.operand1 != 0 && game.operand2 == 0 && game.operation == 0) {
                // Called while operand1 and firstTile still hold the previous pick; the
                // new one is stored only afterwards.
                ActiviteJeu.resetSelectionColors(game);
                ActiviteJeu.clearSelection(game);
                game.operand1 = game.value4;
                game.firstTile = 4;
                game.number4View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.value4 == 0) {
            ActiviteJeu.resetSelectionColors(game);
            ActiviteJeu.clearSelection(game);
        }
    }
}
