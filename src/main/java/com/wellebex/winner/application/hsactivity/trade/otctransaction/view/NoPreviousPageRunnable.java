package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * There is no earlier page: the pull-down indicator is closed.
 */
final class NoPreviousPageRunnable implements Runnable {
    final OtcPullRefreshListener listener;
    final PullToRefreshBase<ListView> refreshView;

    NoPreviousPageRunnable(OtcPullRefreshListener listener, PullToRefreshBase<ListView> refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onRefreshComplete();
    }
}
