/*
 * Shows the activity's stored dealRequest through colligateHeadView.showQuoteData; case 2306 posts
 * it just before scheduling HideViewRunnable.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class ShowDealRunnable implements Runnable {
    final StockDetailHandler handler;

    ShowDealRunnable(StockDetailHandler paramStockDetailHandler) {
        this.handler = paramStockDetailHandler;
    }

    @Override
    public final void run() {
        this.handler.activity.colligateHeadView.showQuoteData(this.handler.activity.dealRequest);
    }
}
