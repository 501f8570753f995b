/*
 * Sets the given text on the activity's title view when run, and does nothing while titleText is
 * null.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class TitleUpdateRunnable implements Runnable {
    final AbstractTradeActivity activity;
    final String text;

    TitleUpdateRunnable(AbstractTradeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        if (this.activity.titleText != null) {
            this.activity.titleText.setText(this.text);
        }
    }
}
