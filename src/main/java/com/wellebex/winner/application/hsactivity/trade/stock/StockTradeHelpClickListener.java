/*
 * Dialog button handler that navigates from the stock trade activity to the screen registered as
 * "1-21-4-27-1", passing no extras; StockTradeNoticeClickListener opens the same screen.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

final class StockTradeHelpClickListener implements
		android.content.DialogInterface.OnClickListener {
	StockTradeHelpClickListener(final StockTradeActivity stocktradeactivity) {
		activity = stocktradeactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ActivityJumper.navigate(activity, "1-21-4-27-1");
	}

	final StockTradeActivity activity;
}
