/*
 * Pushes QuoteStatistics from a 513 reply into stockDetailView.updateTrade on the UI thread; the
 * handler posts it only after load succeeds for the current stock's product.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;

final class QuoteStatisticsRunnable implements Runnable {
    final StockDetailHandler handler;
    final QuoteStatistics quoteStatistics;

    QuoteStatisticsRunnable(StockDetailHandler paramStockDetailHandler, QuoteStatistics paramQuoteStatistics) {
        this.handler = paramStockDetailHandler;
        this.quoteStatistics = paramQuoteStatistics;
    }

    @Override
    public final void run() {
        this.handler.activity.stockDetailView.updateTrade(this.quoteStatistics);
    }
}
