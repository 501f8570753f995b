/*
 * Writes an inquiry result into the keyboard panel's available text on the main thread; if the
 * panel is hidden by then, the message is dropped.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

final class ShowKeyboardMessageRunnable implements Runnable {
    final IpoFragment fragment;
    final String message;

    ShowKeyboardMessageRunnable(IpoFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        if (fragment.keyboardView.isShowing()) {
            fragment.keyboardView.setAvailableText(message);
        }
    }

}
