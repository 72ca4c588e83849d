package com.velretia.android.numberslite;

import android.view.View;

/**
 * Click handler for number tile 1. A zero in operand1, operand2 or operation means nothing
 * is picked, and a value1 of 0 means the tile is empty, so a tile holding 0 can never be
 * picked.
 */
final class NumberPadListener1 implements View.OnClickListener {
    final ActiviteJeu game;

    NumberPadListener1(ActiviteJeu jeu) {
        game = jeu;
    }

    @Override
    public final void onClick(View v) {
        if (game.value1 != 0) {
            // The firstTile check stops one tile from being both operands. Tapping the picked
            // tile again with an operator set matches no branch and does nothing.
            if (game.operand1 != 0 && game.operand2 == 0 && game.operation != 0 && game.firstTile != 1) { //a first number and an operator are picked and this is another tile: use it as the second number
                game.operand2 = game.value1;
                game.secondTile = 1;
                // operand2 and secondTile are stored before this test reads the game
                // state. Both outcomes end with the same two calls; a failure only adds the
                // animation.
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
            } else if (game.operand1 == 0 && game.operand2 == 0 && game.operation == 0) { //there is no selected numberpad number
                game.operand1 = game.value1;
                game.firstTile = 1;
                game.number1View.setBackgroundColor(game.getResources().getColor(game.accentColor)); //highlight it
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            } else if (game.operand1 != 0 && game.operand2 == 0 && game.operation == 0) { //there is a picked number but no operator
                // These run before operand1 and firstTile are reassigned, so they still
                // see the old pick.
                ActiviteJeu.resetSelectionColors(game); //cancel the previous number
                ActiviteJeu.clearSelection(game);
                game.operand1 = game.value1; //then pick the new one
                game.firstTile = 1;
                game.number1View.setBackgroundColor(game.getResources().getColor(game.accentColor));
                if (game.vibrationEnabled) {
                    game.vibrator.vibrate(50);
                }
            }
        } else if (game.value1 == 0) {
        	//pressing on an empty tile cancels the current selection
            ActiviteJeu.resetSelectionColors(game);
            ActiviteJeu.clearSelection(game);
        }
    }
}
