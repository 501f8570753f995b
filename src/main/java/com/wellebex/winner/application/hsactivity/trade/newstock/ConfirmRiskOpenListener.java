/*
 * Handles the "否" button of the risk-assessment dialog shown before screen "1-21-4-3": it sets
 * corp_valid_flag to "0" and opens "1-21-4-3" with trade_is_buy_key true, the same extra a direct
 * tap sends.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeHelper;

import java.util.Map;

final class ConfirmRiskOpenListener implements DialogInterface.OnClickListener {
	final StockOtherFunctionActivity activity;

	ConfirmRiskOpenListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (TradeHelper.hasAccountAttributes()) {
			// The guard uses TradeHelper, but the map written here is read from the current
			// account through the connection manager.
			Map<String, String> m = WinnerApplication2.getInstance()
					.getConnectionManager().getCurrentAccount().getAttributes();
			m.put("corp_valid_flag", "0");
		}
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityJumper.navigate(activity, "1-21-4-3", intent);
	}
}
