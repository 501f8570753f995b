/*
 * A soft-keyboard callback for the fund company detail screen that overrides only onOpen, which
 * opens the stock detail screen for the chosen holding from the activity passed in.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.app.Activity;

import com.wellebex.winner.trade2.NoOpTradeCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

final class FundCompanyMarketListener extends NoOpTradeCallback {
	final FundCompanyDetailActivity activity;

	FundCompanyMarketListener(FundCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onOpen(Activity paramActivity, Holding paramStock) {
		ActivityNavigator.openStockDetailForActivity(paramActivity, paramStock);
	}
}
