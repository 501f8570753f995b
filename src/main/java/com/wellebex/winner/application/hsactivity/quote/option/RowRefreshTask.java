package com.wellebex.winner.application.hsactivity.quote.option;

/**
 * Redraws the T-quote rows after pushed prices were copied into them. Run it on the UI thread.
 */
final class RowRefreshTask implements Runnable {
	final StockOptionDetailListActivity activity;

	RowRefreshTask(StockOptionDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.detailListView.refresh();
	}
}
