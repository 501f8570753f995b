/*
 * Handles the "否" button of the risk-assessment dialog shown before screen "1-21-4-1". When the
 * account has attributes, it sets corp_valid_flag to "0" in the map TradeHelper returns. It then
 * opens "1-21-4-1" with trade_is_buy_key true, the same extra a direct tap sends.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeHelper;

import java.util.Map;

final class ConfirmBuyRiskListener implements DialogInterface.OnClickListener {
	final StockOtherFunctionActivity activity;

	ConfirmBuyRiskListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (TradeHelper.hasAccountAttributes()) {
			final Map<String, String> m = TradeHelper.getAccountAttributes();
			m.put("corp_valid_flag", "0");
		}
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityJumper.navigate(activity, "1-21-4-1", intent);
	}
}
