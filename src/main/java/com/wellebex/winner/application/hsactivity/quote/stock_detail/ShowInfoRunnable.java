/*
 * Shows the activity's stored infoRequest through colligateHeadView.showCurrentInfo; case 2070
 * posts it only when that report holds at least one item.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class ShowInfoRunnable implements Runnable {
    final StockDetailHandler handler;

    ShowInfoRunnable(StockDetailHandler paramStockDetailHandler) {
        this.handler = paramStockDetailHandler;
    }

    @Override
    public final void run() {
        this.handler.activity.colligateHeadView.showCurrentInfo(this.handler.activity.infoRequest);
    }
}
