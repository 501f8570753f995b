/*
 * Posted to the main thread to put a presenter message into the keyboard's available-text slot; if
 * the keyboard is hidden, the message is dropped.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

final class ShowMessageRunnable implements Runnable {
    final IpoListFragment fragment;
    final String message;

    ShowMessageRunnable(IpoListFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        if (fragment.keyboardView.isShowing()) {
            fragment.keyboardView.setAvailableText(message);
        }
    }
}
