/*
 * MultiSeatSeller subclass whose no-data case ends the sell screen's loading state: it hides
 * progress, clears the loading flag and asks the activity to refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;

final class StockSellCallback extends MultiSeatSeller {
	StockSellCallback(final StockSellActivity stocksellactivity,
			final Context context) {
		super(context);
		activity = stocksellactivity;
	}

	@Override
	protected final void showNoData() {
		activity.dismissProgressDialog();
		activity.setLoading(false);
		activity.onRefresh();
	}

	final StockSellActivity activity;
}
