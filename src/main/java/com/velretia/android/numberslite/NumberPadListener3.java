package com.velretia.android.numberslite;

import android.view.View;

/**
 * Same selection rules as the tile 1 handler, bound to value3 and number3View. A tile value of 0
 * counts as empty.
 */
final class NumberPadListener3 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener3(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.value3 != 0) {
            // Skipped when firstTile is 3, so tile 3 cannot pair with itself. With an
            // operator set and tile 3 already first, the tap is ignored.
            if (game.operand1 != 0 && game.operand2 == 0 && game.operation != 0 && game.firstTile != 3) {
                game.operand2 = game.value3;
                game.secondTile = 3;
                // Reads the state only after operand2 and secondTile are stored. Success
                // and failure both end with the same two calls.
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
                game.operand1 = game.value3;
                game.firstTile = 3;
                game.number3View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.operand1 != 0 && game.operand2 == 0 && game.operation == 0) {
                // Called while operand1 and firstTile still hold the previous pick; the
                // new one is stored only afterwards.
                ActiviteJeu.resetSelectionColors(game);
                ActiviteJeu.clearSelection(game);
                game.operand1 = game.value3;
                game.firstTile = 3;
                game.number3View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.value3 == 0) {
            ActiviteJeu.resetSelectionColors(game);
            ActiviteJeu.clearSelection(game);
        }
    }
}
