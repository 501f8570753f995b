/*
 * Refresh callback that calls resetStockState(true) on the sell page fixed at construction each
 * time onRefresh fires.
 */
package com.wellebex.winner.trade.bus.stock;

final class SellEntrustCallbackListener
    implements com.wellebex.winner.tools.RefreshListener {
    SellEntrustCallbackListener(TradeStockEntrustSellPage tradestockentrustsellpage) {
        sellPage = tradestockentrustsellpage;
    }

    @Override
    public final void onRefresh() {
        sellPage.resetStockState(true);
    }

    final TradeStockEntrustSellPage sellPage;
}
