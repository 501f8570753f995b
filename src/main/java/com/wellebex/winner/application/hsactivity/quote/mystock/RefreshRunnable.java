package com.wellebex.winner.application.hsactivity.quote.mystock;

/**
 * Installs the editor's latest adapter on the list, on the UI thread.
 */
final class RefreshRunnable implements Runnable {
	final EditMyStockActivity activity;

	RefreshRunnable(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.stockListView.setAdapter(activity.stockAdapter);
		activity.stockListView.postInvalidate();
	}
}
