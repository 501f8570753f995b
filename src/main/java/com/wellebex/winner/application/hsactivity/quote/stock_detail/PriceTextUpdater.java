/*
 * Runnable that, when run, copies StockDetailActivity's updateTimeText into its timeText view,
 * reading the field at that moment.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class PriceTextUpdater implements Runnable {

	PriceTextUpdater(
			StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	@Override
	public final void run() {
		activity.timeText.setText(activity.updateTimeText);
	}

	final StockDetailActivity activity;
}
