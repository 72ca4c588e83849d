package com.velretia.android.numberslite;

import android.view.View;

/**
 * Same selection rules as the tile 1 handler, bound to value6 and number6View. A tile value of 0
 * counts as empty.
 */
final class NumberPadListener6 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener6(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.value6 != 0) {
            // Skipped when firstTile is 6, so tile 6 cannot pair with itself. Once
            // operand2 is non-zero, taps on a filled tile do nothing.
            if (game.operand1 != 0 && game.operand2 == 0 && game.operation != 0 && game.firstTile != 6) {
                game.operand2 = game.value6;
                game.secondTile = 6;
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
                game.operand1 = game.value6;
                game.firstTile = 6;
                game.number6View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.operand1 != 0 && game.operand2 == 0 && game.operation == 0) {
                // Called while operand1 and firstTile still hold the previous pick; the
                // new one is stored only afterwards.
                ActiviteJeu.resetSelectionColors(game);
                ActiviteJeu.clearSelection(game);
                game.operand1 = game.value6;
                game.firstTile = 6;
                game.number6View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.value6 == 0) {
            ActiviteJeu.resetSelectionColors(game);
            ActiviteJeu.clearSelection(game);
        }
    }
}
