/*
 * Calls the activity's refreshProfitVoteVisibility on the UI thread; StockDetailHandler posts it
 * after every accepted 1039 quote reply.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class RefreshProfitVoteRunnable implements Runnable {
    final StockDetailHandler handler;

    RefreshProfitVoteRunnable(StockDetailHandler paramStockDetailHandler) {
        this.handler = paramStockDetailHandler;
    }

    @Override
    public final void run() {
        this.handler.activity.refreshProfitVoteVisibility();
    }
}
