package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the holdings list queries the holdings again; the pull ends after 700 ms (message 825),
 * as on the my-stock page.
 */
final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HoldStockView owner;

    PullRefreshListener(HoldStockView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.onEditModeChanged(true);
        owner.handler.sendEmptyMessageDelayed(825, 700L);
    }
}
