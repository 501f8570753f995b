/*
 * Dialog button handler that sets corp_valid_flag to "0" in the corp info when account info
 * exists, then opens the screen registered as "1-21-4-1" with trade_is_buy_key set to true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeHelper;

final class BuyCorpFlagClickListener implements
		android.content.DialogInterface.OnClickListener {
	BuyCorpFlagClickListener(final StockTradeActivity stocktradeactivity) {
		activity = stocktradeactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// Without account info the flag is left as it is, but navigation still happens.
		if (TradeHelper.hasAccountInfo())
			TradeHelper.getCorpInfo().put("corp_valid_flag", "0");
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityJumper.navigate(activity, "1-21-4-1", intent);
	}

	final StockTradeActivity activity;
}
