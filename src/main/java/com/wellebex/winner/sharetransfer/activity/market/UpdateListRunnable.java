/*
 * When run, passes the stored item list to the fragment's codeSearchLayout.showResults; the list
 * is held by reference, not copied.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import java.util.List;

final class UpdateListRunnable implements Runnable {
	final List items;
	final MarketEntrustFragment activity;

	UpdateListRunnable(MarketEntrustFragment activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        this.activity.codeSearchLayout.showResults(this.items);
    }
}
