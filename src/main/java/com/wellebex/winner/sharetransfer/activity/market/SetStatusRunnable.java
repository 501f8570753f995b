/*
 * Holds one string and, when run, shows it in the fragment's enableView; no other view or state is
 * touched.
 */
package com.wellebex.winner.sharetransfer.activity.market;

final class SetStatusRunnable implements Runnable {
	final String text;
	final MarketEntrustFragment activity;

    SetStatusRunnable(MarketEntrustFragment activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        this.activity.enableView.setText(this.text);
    }
}
