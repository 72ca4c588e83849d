package com.velretia.android.numberslite;

import android.view.View;

/**
 * Same selection rules as the tile 1 handler, bound to tileValue4 and tileView4. A tile value of 0
 * counts as empty.
 */
final class NumberPadListener4 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener4(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.tileValue4 != 0) {
            // Skipped when firstTileIndex is 4, so tile 4 cannot pair with itself. Once
            // secondNumber is non-zero, taps on a filled tile do nothing.
            if (game.firstNumber != 0 && game.secondNumber == 0 && game.operator != 0 && game.firstTileIndex != 4) {
                game.secondNumber = game.tileValue4;
                game.secondTileIndex = 4;
                // Reads the state only after secondNumber and secondTileIndex are stored. Either
                // result ends with the same two calls.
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
                game.firstNumber = game.tileValue4;
                game.firstTileIndex = 4;
                game.tileView4.setBackgroundColor(game.getResources().getColor(game.highlightColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.firstNumber != 0 && game.secondNumber == 0 && game.operator == 0) {
                // Called while firstNumber and firstTileIndex still hold the previous pick; the
                // new one is stored only afterwards.
                ActiviteJeu.access$4600(game);
                ActiviteJeu.access$4300(game);
                game.firstNumber = game.tileValue4;
                game.firstTileIndex = 4;
                game.tileView4.setBackgroundColor(game.getResources().getColor(game.highlightColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.tileValue4 == 0) {
            ActiviteJeu.access$4600(game);
            ActiviteJeu.access$4300(game);
        }
    }
}
