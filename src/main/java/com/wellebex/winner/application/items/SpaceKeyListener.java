/*
 * Appends a single space to the keyboard input through MySoftKeyBoard.appendInput on each click of
 * the space key.
 */
package com.wellebex.winner.application.items;

import android.view.View;

final class SpaceKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    SpaceKeyListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        MySoftKeyBoard.appendInput(this.board, " ");
    }
}
