/*
 * Runs on the UI thread after a calendar reply has been stored in queryRequest. A result with at
 * least one row fills the stock list and enables purchasing. The list view receives the data
 * whenever it exists, even when the result is empty.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

final class CalendarRefreshRunnable implements Runnable {
    final CalendarResponseHandler activity;

    CalendarRefreshRunnable(CalendarResponseHandler handler) {
        this.activity = handler;
    }

    @Override
    public final void run() {
        if (this.activity.activity.queryRequest.getRowCount() > 0) {
            this.activity.activity.fillStockList(this.activity.activity.queryRequest);
            this.activity.activity.setPurchaseEnabled(true);
        }
        if (this.activity.activity.newStockListView != null) {
            this.activity.activity.newStockListView.setData(this.activity.activity.queryRequest);
        }
    }
}
