/*
 * Answers a pull on the stock list. With upDownType "1" it requests the server list through the
 * page's handler. Either way, it queues message 825 for 700 ms later so that MyStockHandler ends
 * the refresh animation.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.winner.tools.StockDefendHelper;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyStockPageView owner;

    RefreshListener(MyStockPageView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if ("1".equals(this.owner.upDownType)) {
            StockDefendHelper.requestDefendQuotes(this.owner.handler);
        }

        this.owner.handler.sendEmptyMessageDelayed(825, 700L);
    }
}
