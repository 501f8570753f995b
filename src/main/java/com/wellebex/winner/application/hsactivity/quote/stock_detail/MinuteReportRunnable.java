/*
 * Pushes a MinuteReportBase, decoded by StockDetailHandler from a 769 reply, into
 * stockDetailView.updateRealtime; the handler queues it with runOnUiThread, and no product check
 * is made before posting.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.indicator.MinuteReportBase;

final class MinuteReportRunnable implements Runnable {
    final StockDetailHandler handler;
    final MinuteReportBase minuteReport;

    MinuteReportRunnable(StockDetailHandler paramStockDetailHandler, MinuteReportBase paramMinuteReportBase) {
        this.handler = paramStockDetailHandler;
        this.minuteReport = paramMinuteReportBase;
    }

    @Override
    public final void run() {
        this.handler.activity.stockDetailView.updateRealtime(this.minuteReport);
    }
}
