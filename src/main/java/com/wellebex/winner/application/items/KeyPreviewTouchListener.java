package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the enlarged key while a key is pressed and removes it when the finger leaves. The touch
 * is not consumed, so the key's click still happens.
 */
final class KeyPreviewTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    KeyPreviewTouchListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            MySoftKeyBoard.showKeyPreview(this.board, v);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            this.board.dismissPreview();
            break;
        default:
            break;
        }
        return false;
    }
}
