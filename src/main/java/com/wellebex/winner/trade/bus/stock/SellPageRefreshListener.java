/*
 * Refreshing the market sell page calls resetStockState(true), so the page itself decides what
 * gets reset.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.tools.RefreshListener;

final class SellPageRefreshListener implements RefreshListener {

    final TradeStockMarketSellPage page;

    SellPageRefreshListener(TradeStockMarketSellPage page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        page.resetStockState(true);
    }

}
