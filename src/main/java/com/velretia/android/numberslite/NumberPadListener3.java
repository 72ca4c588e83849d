package com.velretia.android.numberslite;

import android.view.View;

/**
 * Same selection rules as the tile 1 handler, bound to tileValue3 and tileView3. A tile value of 0
 * counts as empty.
 */
final class NumberPadListener3 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener3(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.tileValue3 != 0) {
            // Skipped when firstTileIndex is 3, so tile 3 cannot pair with itself. With an
            // operator set and tile 3 already first, the tap is ignored.
            if (game.firstNumber != 0 && game.secondNumber == 0 && game.operator != 0 && game.firstTileIndex != 3) {
                game.secondNumber = game.tileValue3;
                game.secondTileIndex = 3;
                // Reads the state only after secondNumber and secondTileIndex are stored. Success
                // and failure both end with the same two calls.
                if (ActiviteJeu.access$4400(game)) {
                    if (game.vibrationEnabled) {
                        game.vibrator.vibrate(50);
                    }
                    ActiviteJeu.access$4500(game);
                    ActiviteJeu.access$4300(game);
                } else {
                    if (game.vibrationEnabled) {
                        game.vibrator.vibrate(50);
                    }
                    game.failureView.startAnimation(game.failureAnimation);
                    ActiviteJeu.access$4500(game);
                    ActiviteJeu.access$4300(game);
                }
            } else if (game.firstNumber == 0 && game.secondNumber == 0 && game.operator == 0) {
                game.firstNumber = game.tileValue3;
                game.firstTileIndex = 3;
                game.tileView3.setBackgroundColor(game.getResources().getColor(game.highlightColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.firstNumber != 0 && game.secondNumber == 0 && game.operator == 0) {
                // Called while firstNumber and firstTileIndex still hold the previous pick; the
                // new one is stored only afterwards.
                ActiviteJeu.access$4600(game);
                ActiviteJeu.access$4300(game);
                game.firstNumber = game.tileValue3;
                game.firstTileIndex = 3;
                game.tileView3.setBackgroundColor(game.getResources().getColor(game.highlightColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.tileValue3 == 0) {
            ActiviteJeu.access$4600(game);
            ActiviteJeu.access$4300(game);
        }
    }
}
