/*
 * Multi-seat sell helper bound to one sell entrust page. When showNoData is invoked, it makes the
 * page request stock information again and then post a button state of true, in that order.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;

final class SellEntrustTask extends MultiSeatSeller {
    SellEntrustTask(TradeStockEntrustSellPage tradestockentrustsellpage, Context context) {
        super(context);
        sellPage = tradestockentrustsellpage;
    }

    @Override
    protected final void showNoData() {
        sellPage.requestStockInfo();
        sellPage.postButtonState(true);
    }

    final TradeStockEntrustSellPage sellPage;
}
