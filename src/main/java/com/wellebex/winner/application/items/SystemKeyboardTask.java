package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Runs a moment after the custom keyboard closed in favour of the system one, and opens the
 * system keyboard on the field the user was typing into.
 */
final class SystemKeyboardTask extends TimerTask {
    final KeyboardSwitchListener listener;

    SystemKeyboardTask(KeyboardSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        final MySoftKeyBoard board = this.listener.board;
        if (board.inputEdit == null) {
            return;
        }
        board.inputEdit.post(new Runnable() {
            @Override
            public void run() {
                board.inputEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) board.inputEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(board.inputEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
