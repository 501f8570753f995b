/*
 * Captures a key and value at construction and, when run, passes them unchanged to showCodeInfo on
 * the fragment's codeEdit widget.
 */
package com.wellebex.winner.sharetransfer.activity.market;

final class ApplyDataRunnable implements Runnable {
	final String key;
	final String value;
	final MarketEntrustFragment activity;

    ApplyDataRunnable(MarketEntrustFragment activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        this.activity.codeEdit.showCodeInfo(this.key, this.value);
    }
}
