package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down went back one page: the page is queried again from its position string and the
 * pull-down indicator is closed.
 */
final class PreviousPageRunnable implements Runnable {
    final OtcPullRefreshListener listener;
    final PullToRefreshBase<ListView> refreshView;

    PreviousPageRunnable(OtcPullRefreshListener listener, PullToRefreshBase<ListView> refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        listener.page.loadData();
        refreshView.onRefreshComplete();
    }
}
