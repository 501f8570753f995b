/*
 * Copies activity.detailInfoText into statusText; case 1039 posts it after a nonzero stock state
 * sets that text, and only while statusText is visible.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class StatusTextRunnable implements Runnable {
    final StockDetailHandler handler;

    StatusTextRunnable(StockDetailHandler paramStockDetailHandler) {
        this.handler = paramStockDetailHandler;
    }

    @Override
    public final void run() {
        this.handler.activity.statusText.setText(this.handler.activity.detailInfoText);
    }
}
