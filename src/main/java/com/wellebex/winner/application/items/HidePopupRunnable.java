package com.wellebex.winner.application.items;

/**
 * Closes the search popup when it is still showing.
 */
final class HidePopupRunnable implements Runnable {
    final MySoftKeyBoard board;

    HidePopupRunnable(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final void run() {
        if (this.board.searchPopup != null && this.board.searchPopup.isShowing()) {
            this.board.searchPopup.dismiss();
        }
    }
}
