package com.velretia.android.numberslite;

import android.view.View;

/**
 * Click handler for number tile 1. A zero in firstNumber, secondNumber or operator means nothing
 * is picked, and a tileValue1 of 0 means the tile is empty, so a tile holding 0 can never be
 * picked.
 */
final class NumberPadListener1 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener1(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.tileValue1 != 0) {
            // The firstTileIndex check stops one tile from being both operands. Tapping the picked
            // tile again with an operator set matches no branch and does nothing.
            if (game.firstNumber != 0 && game.secondNumber == 0 && game.operator != 0 && game.firstTileIndex != 1) { //a first number and an operator are picked and this is another tile: use it as the second number
                game.secondNumber = game.tileValue1;
                game.secondTileIndex = 1;
                // secondNumber and secondTileIndex are stored before this test reads the game
                // state. Both outcomes end with the same two calls; a failure only adds the
                // animation.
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
            } else if (game.firstNumber == 0 && game.secondNumber == 0 && game.operator == 0) { //there is no selected numberpad number
                game.firstNumber = game.tileValue1;
                game.firstTileIndex = 1;
                game.tileView1.setBackgroundColor(game.getResources().getColor(game.highlightColor)); //highlight it
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.firstNumber != 0 && game.secondNumber == 0 && game.operator == 0) { //there is a picked number but no operator
                // These run before firstNumber and firstTileIndex are reassigned, so they still
                // see the old pick.
                ActiviteJeu.access$4600(game); //cancel the previous number
                ActiviteJeu.access$4300(game);
                game.firstNumber = game.tileValue1; //then pick the new one
                game.firstTileIndex = 1;
                game.tileView1.setBackgroundColor(game.getResources().getColor(game.highlightColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.tileValue1 == 0) {
        	//pressing on an empty tile cancels the current selection
            ActiviteJeu.access$4600(game);
            ActiviteJeu.access$4300(game);
        }
    }
}
