/*
 * Ends the pull-to-refresh animation on target; it is posted 100 ms after a pull-down finds the
 * first page already shown.
 */
package com.wellebex.winner.trade.query;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshCompleteRunnable implements Runnable {
	final PullRefreshListener listener;
	final PullToRefreshBase target;

	RefreshCompleteRunnable(PullRefreshListener listener,
			PullToRefreshBase target) {
		this.listener = listener;
		this.target = target;
	}

	@Override
	public final void run() {
		this.target.onRefreshComplete();
	}
}
