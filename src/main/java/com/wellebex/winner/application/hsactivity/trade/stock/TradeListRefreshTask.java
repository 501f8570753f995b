package com.wellebex.winner.application.hsactivity.trade.stock;

final class TradeListRefreshTask implements Runnable {
	TradeListRefreshTask(final TradeListActivity tradelistactivity) {
		activity = tradelistactivity;
	}

	@Override
	public final void run() {
		// Reloads from the activity's response as it is when run.
		activity.bindResultView(activity.response);
	}

	final TradeListActivity activity;
}
