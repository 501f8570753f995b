/*
 * Leaves the special keyboard as soon as a touch goes down while keyboardType is 1 or 2. Other
 * actions and other types are ignored.
 */
package com.wellebex.winner.application.items;

import android.view.MotionEvent;

final class KeyboardTouchListener implements TouchEventListener {
    final MySoftKeyBoard board;

    KeyboardTouchListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onMotionEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && (this.board.keyboardType == 1
                || this.board.keyboardType == 2)) {
            MySoftKeyBoard.leaveSpecialKeyboard(this.board);
        }
    }
}
