package com.wellebex.winner.trade;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Ends the pull animation on target once the "no more pages" toast has been shown.
 */
final class PullUpCompleteTask implements Runnable {
    final PullRefreshListener listener;
    final PullToRefreshBase target;

    PullUpCompleteTask(PullRefreshListener listener, PullToRefreshBase target) {
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.onRefreshComplete();
    }
}
