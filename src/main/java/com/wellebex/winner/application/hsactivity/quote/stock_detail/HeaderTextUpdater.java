/*
 * Runnable that, when run, copies StockDetailActivity's detailInfoText into its statusText view,
 * reading the field at that moment.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class HeaderTextUpdater implements Runnable {

	HeaderTextUpdater(StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	@Override
	public final void run() {
		activity.statusText.setText(activity.detailInfoText);
	}

	final StockDetailActivity activity;
}
