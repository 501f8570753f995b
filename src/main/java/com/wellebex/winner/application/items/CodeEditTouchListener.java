package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the code field brings the key panel back if the candidate list had folded it away.
 * The touch is not consumed, so the cursor still moves.
 */
final class CodeEditTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    CodeEditTouchListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.board.showKeyboardView();
            v.setFocusable(true);
            v.requestFocus();
        }
        return false;
    }
}
