package com.wellebex.winner.application.hsactivity.quote.tick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Ends the pull-down indicator when the list is already on its first page.
 */
final class FirstPageRefreshTask implements Runnable {

    final ChengjiaomingxiRefreshListener listener;

    final PullToRefreshBase pullView;

    FirstPageRefreshTask(ChengjiaomingxiRefreshListener listener,
                         PullToRefreshBase pullView) {
        this.listener = listener;
        this.pullView = pullView;
    }

    @Override
    public final void run() {
        pullView.onRefreshComplete();
    }
}
