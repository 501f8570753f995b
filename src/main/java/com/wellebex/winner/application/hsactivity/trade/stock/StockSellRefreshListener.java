package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.tools.RefreshListener;

final class StockSellRefreshListener implements RefreshListener {
	StockSellRefreshListener(final StockSellActivity stocksellactivity) {
		activity = stocksellactivity;
	}

	@Override
	public final void onRefresh() {
		// Every refresh event calls refresh with true.
		activity.refresh(true);
	}

	final StockSellActivity activity;
}
