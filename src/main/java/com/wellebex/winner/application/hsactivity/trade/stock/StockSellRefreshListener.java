/*
 * Adapts StockSellActivity to the RefreshListener interface, so any component that raises refresh
 * events can trigger the activity's stock reset.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.tools.RefreshListener;

final class StockSellRefreshListener implements RefreshListener {
	StockSellRefreshListener(final StockSellActivity stocksellactivity) {
		activity = stocksellactivity;
	}

	@Override
	public final void onRefresh() {
		// Every refresh event resets the stock with true.
		activity.resetStock(true);
	}

	final StockSellActivity activity;
}
