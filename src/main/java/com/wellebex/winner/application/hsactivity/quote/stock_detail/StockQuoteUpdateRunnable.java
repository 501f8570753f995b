/*
 * Applies a 1039 StockQuote on the UI thread. The header gets updateFutureQuote with the current
 * stock and the detail view gets the depth. Only for products where isHkMarket holds does the
 * bottom menu also receive the quote through setTradeOrder, and that runs after the handler's
 * stock fields are set.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.tools.StringUtils;

final class StockQuoteUpdateRunnable implements Runnable {
    final StockDetailHandler handler;
    final StockQuote stockQuote;

    StockQuoteUpdateRunnable(StockDetailHandler paramStockDetailHandler, StockQuote paramStockQuote) {
        this.handler = paramStockDetailHandler;
        this.stockQuote = paramStockQuote;
    }

    @Override
    public final void run() {
        this.handler.activity.colligateHeadView.updateFutureQuote(this.handler.activity.stock, this.stockQuote);
        this.handler.activity.stockDetailView.updateDepth(this.stockQuote);
        if (StringUtils.isHkMarket(this.handler.activity.stock.getProductType()))
            this.handler.activity.bottomMenuView.setTradeOrder(this.stockQuote);
    }
}
