package com.wellebex.winner.application.items;

import android.widget.PopupWindow;

/**
 * When the search keyboard popup goes away by itself, the page gets its layout back.
 */
final class KeyboardDismissListener implements PopupWindow.OnDismissListener {
    final MySoftKeyBoard board;

    KeyboardDismissListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void onDismiss() {
        this.board.dismissPreview();
        if (this.board.codeEdit != null) {
            this.board.codeEdit.setText("");
        }
    }
}
