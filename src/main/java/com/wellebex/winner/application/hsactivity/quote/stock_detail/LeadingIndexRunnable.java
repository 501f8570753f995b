/*
 * Pushes a LeadingIndex, decoded by StockDetailHandler from a 1794 reply, into
 * stockDetailView.updateRealtime; the handler queues it with runOnUiThread so the view is touched
 * on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.a.c.a.a.indicator.LeadingIndex;

final class LeadingIndexRunnable implements Runnable {
    final StockDetailHandler handler;
    final LeadingIndex leadingIndex;

    LeadingIndexRunnable(StockDetailHandler paramStockDetailHandler, LeadingIndex paramLeadingIndex) {
        this.handler = paramStockDetailHandler;
        this.leadingIndex = paramLeadingIndex;
    }

    @Override
    public final void run() {
        this.handler.activity.stockDetailView.updateRealtime(this.leadingIndex);
    }
}
