/*
 * Shows the progress dialog, sends the quote request, refreshes the stock information, then calls
 * the activity's two disable helpers.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

final class ColligateRefreshTask implements Runnable {
	final ColligateActivity activity;

	ColligateRefreshTask(final ColligateActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.showProgressDialog();
		this.activity.sendQuoteRequest();
		this.activity.refreshStockInfo();
		ColligateActivity.disableQuoteDelay(this.activity);
		ColligateActivity.disableInfoRefresh(this.activity);
	}
}
