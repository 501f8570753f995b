/*
 * Pushes RealtimeMarketData from a 4623 reply into stockDetailView.updateTrade on the UI thread;
 * it is posted only after the handler has loaded the current product.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.indicator.RealtimeMarketData;

final class RealtimeRunnable implements Runnable {
    final StockDetailHandler handler;
    final RealtimeMarketData quoteShsz;

    RealtimeRunnable(StockDetailHandler paramStockDetailHandler, RealtimeMarketData paramRealtimeMarketData) {
        this.handler = paramStockDetailHandler;
        this.quoteShsz = paramRealtimeMarketData;
    }

    @Override
    public final void run() {
        this.handler.activity.stockDetailView.updateTrade(this.quoteShsz);
    }
}
