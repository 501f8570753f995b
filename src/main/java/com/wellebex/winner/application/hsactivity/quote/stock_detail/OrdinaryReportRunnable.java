/*
 * Pushes an OrdinaryMinuteReport, decoded by StockDetailHandler from a 779 reply, into
 * stockDetailView.updateRealtime on the UI thread; like the other minute report it is posted
 * without any product check.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.indicator.OrdinaryMinuteReport;

final class OrdinaryReportRunnable implements Runnable {
    final StockDetailHandler handler;
    final OrdinaryMinuteReport ordinaryMinuteReport;

    OrdinaryReportRunnable(StockDetailHandler paramStockDetailHandler, OrdinaryMinuteReport paramOrdinaryMinuteReport) {
        this.handler = paramStockDetailHandler;
        this.ordinaryMinuteReport = paramOrdinaryMinuteReport;
    }

    @Override
    public final void run() {
        this.handler.activity.stockDetailView.updateRealtime(this.ordinaryMinuteReport);
    }
}
