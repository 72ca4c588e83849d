package com.velretia.android.numberslite;

import android.view.View;

/**
 * Same selection rules as the tile 1 handler, bound to value5 and number5View. A tile value of 0
 * counts as empty.
 */
final class NumberPadListener5 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener5(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.value5 != 0) {
            // Skipped when firstTile is 5, so tile 5 cannot pair with itself. Once
            // operand2 is non-zero, taps on a filled tile do nothing.
            if (game.operand1 != 0 && game.operand2 == 0 && game.operation != 0 && game.firstTile != 5) {
                game.operand2 = game.value5;
                game.secondTile = 5;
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
                game.operand1 = game.value5;
                game.firstTile = 5;
                game.number5View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.operand1 != 0 && game.operand2 == 0 && game.operation == 0) {
                // Called while operand1 and firstTile still hold the previous pick; the
                // new one is stored only afterwards.
                ActiviteJeu.resetSelectionColors(game);
                ActiviteJeu.clearSelection(game);
                game.operand1 = game.value5;
                game.firstTile = 5;
                game.number5View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.value5 == 0) {
            ActiviteJeu.resetSelectionColors(game);
            ActiviteJeu.clearSelection(game);
        }
    }
}
