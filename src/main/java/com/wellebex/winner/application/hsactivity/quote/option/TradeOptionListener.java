/*
 * Starts the option trade screen for a picked option through the login-checking route. It passes
 * the option, the underlying's code from the activity's optionObject, the option's own code, and
 * login trade type "4".
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.items.StockCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

final class TradeOptionListener implements StockCallback {
	final StockOptionDetailListActivity activity;

	TradeOptionListener(StockOptionDetailListActivity stockoptiondetaillistactivity) {
		activity = stockoptiondetaillistactivity;
	}

	@Override
	public final void onStockSelected(Holding option) {
		Intent intent = new Intent();
		intent.putExtra("stock_key", option);
		intent.putExtra("code", activity.optionObject.getProductName());
		intent.putExtra("option_code", option.getProductName());
		intent.putExtra("login_trade_type", "4");
		ActivityNavigator.navigateWithLoginCheck(this.activity, "1-21-24-1-1",
				intent);
	}
}
