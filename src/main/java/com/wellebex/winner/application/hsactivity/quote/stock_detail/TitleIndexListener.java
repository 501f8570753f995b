/*
 * Passes each selected title index to a static method of StockDetailActivity, along with the
 * activity, and always returns true.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.widget.ItemFilter;

final class TitleIndexListener implements ItemFilter {

	TitleIndexListener(StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	@Override
	public final boolean accept(int i) {
		StockDetailActivity.access$12200(activity, i);
		return true;
	}

	final StockDetailActivity activity;
}
