package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

/**
 * Shows the count of today's new stocks on the IPO calendar tile (posted to the owner's handler).
 */
final class NewStockCountUpdater implements Runnable {
	final IpoCalendarCallback callback;

	NewStockCountUpdater(IpoCalendarCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		IpoCalendarComponent owner = this.callback.owner;
		if (owner.newStockCountView == null) {
			return;
		}
		owner.newStockCountView.setText(String.valueOf(owner.newStockCount));
		owner.newStockCountView.setVisibility(owner.newStockCount > 0 ? View.VISIBLE : View.GONE);
	}
}
