package com.wellebex.winner.application.hsactivity.quote.option;

/**
 * Redraws the option list after its row count was reset. Run it on the UI thread.
 */
final class AdapterRefreshTask implements Runnable {
	final StockOptionActivity activity;

	AdapterRefreshTask(StockOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.adapter.notifyDataSetChanged();
	}
}
