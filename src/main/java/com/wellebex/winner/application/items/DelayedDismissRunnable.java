/*
 * Runs the deferred action for a clicked view. On keyboardType 1 or 2 it leaves the special
 * keyboard, unless the view's tag is "back". Otherwise it hides the keyboard and restores the
 * layout. Afterwards it calls selectionCallback.onPause when a callback is set.
 */
package com.wellebex.winner.application.items;

import android.view.View;

final class DelayedDismissRunnable implements Runnable {
    final DelayedClickListener listener;
    final View view;

    DelayedDismissRunnable(DelayedClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void run() {
        String text = "";
        Object tag = this.view.getTag();
        // A missing or non-String tag leaves text empty, which is handled like any key other than
        // "back".
        if (tag != null && tag instanceof String) {
            text = (String)tag;
        }

        if (!text.equals("back") && (this.listener.board.keyboardType == 1
                || this.listener.board.keyboardType == 2)) {
            MySoftKeyBoard.leaveSpecialKeyboard(this.listener.board);
        } else {
            this.listener.board.hideAndRestoreLayout();
        }
        if (this.listener.board.selectionCallback != null) {
            this.listener.board.selectionCallback.onPause();
        }
    }
}
