/*
 * Renders a 527 reply on the UI thread. It passes the formatted price, titleText4, subtitleText,
 * summaryText and currentKey into stockDetailView, then fills the trade panel. The texts are read
 * from the activity when the runnable runs, not when it is posted, so they reflect the handler's
 * latest assignments.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;

final class StockQuoteRunnable implements Runnable {
    final StockDetailHandler handler;
    final RealtimeQuoteData quoteFutures;

    StockQuoteRunnable(StockDetailHandler paramStockDetailHandler, RealtimeQuoteData paramRealtimeQuoteData) {
        this.handler = paramStockDetailHandler;
        this.quoteFutures = paramRealtimeQuoteData;
    }

    @Override
    public final void run() {
        this.handler.activity.stockDetailView.updateStockInfo(this.handler.activity.stock.getFormattedPrice(), this.handler.activity.titleText4, this.handler.activity.subtitleText, this.handler.activity.summaryText, this.handler.activity.currentKey);
        this.handler.activity.stockDetailView.updateTrade(this.quoteFutures);
    }
}
