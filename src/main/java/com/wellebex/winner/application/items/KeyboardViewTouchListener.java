package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch that lands on a key panel itself (between the keys) ends a key preview that is still
 * showing. The touch is not consumed.
 */
final class KeyboardViewTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    KeyboardViewTouchListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            this.board.dismissPreview();
        }
        return false;
    }
}
