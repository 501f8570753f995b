package com.wellebex.winner.application.hsactivity.trade.stock;

final class TradeListRefreshTask implements Runnable {
	TradeListRefreshTask(final TradeListActivity tradelistactivity) {
		activity = tradelistactivity;
	}

	@Override
	public final void run() {
		// Reloads from the activity's queryData as it is when run.
		activity.loadData(activity.queryData);
	}

	final TradeListActivity activity;
}
