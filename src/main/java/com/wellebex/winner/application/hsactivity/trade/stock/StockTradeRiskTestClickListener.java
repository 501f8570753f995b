package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * "是" of the expired/missing risk assessment notice: opens the risk questionnaire (1-21-4-27)
 * instead of the market-price buy.
 */
final class StockTradeRiskTestClickListener implements DialogInterface.OnClickListener {
	StockTradeRiskTestClickListener(final StockTradeActivity stocktradeactivity) {
		activity = stocktradeactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ActivityJumper.navigate(activity, "1-21-4-27");
	}

	final StockTradeActivity activity;
}
