/*
 * Defers each click by 200 ms by posting a DelayedDismissRunnable for the clicked view onto the
 * keyboard's hideHandler.
 */
package com.wellebex.winner.application.items;

import android.view.View;

final class DelayedClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    DelayedClickListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onClick(View view) {
        this.board.hideHandler.postDelayed(new DelayedDismissRunnable(this, view), 200);
    }
}
