package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * There is no later page: the pull-up indicator is closed.
 */
final class LastPageRunnable implements Runnable {
    final OtcPullRefreshListener listener;
    final PullToRefreshBase<ListView> refreshView;

    LastPageRunnable(OtcPullRefreshListener listener, PullToRefreshBase<ListView> refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onRefreshComplete();
    }
}
