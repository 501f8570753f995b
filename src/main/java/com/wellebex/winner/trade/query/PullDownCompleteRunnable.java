/*
 * Ends the pull-to-refresh animation on target when run; PullRefreshListener posts it 100 ms after
 * switching back to a previous page.
 */
package com.wellebex.winner.trade.query;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullDownCompleteRunnable implements Runnable {
	final PullRefreshListener listener;
	final PullToRefreshBase target;

	PullDownCompleteRunnable(PullRefreshListener listener,
			PullToRefreshBase target) {
		this.listener = listener;
		this.target = target;
	}

	@Override
	public final void run() {
		this.target.onRefreshComplete();
	}
}
