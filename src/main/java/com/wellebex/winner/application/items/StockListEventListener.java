package com.wellebex.winner.application.items;

import android.view.MotionEvent;

/**
 * A finger put on the candidate list means the user is choosing, so the key panel of the search
 * keyboards (types 1 and 2) is folded away to show more of the list.
 */
final class StockListEventListener implements TouchEventListener {
    final MySoftKeyBoard board;

    StockListEventListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onMotionEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && (this.board.keyboardType == 1
                || this.board.keyboardType == 2)) {
            MySoftKeyBoard.leaveSpecialKeyboard(this.board);
        }
    }
}
