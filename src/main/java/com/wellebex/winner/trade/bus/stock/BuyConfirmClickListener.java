/*
 * Click handler for the button of a buy confirmation dialog. It has the page build and send the
 * order, then dismisses the dialog.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.AlertDialog;
import android.view.View;

final class BuyConfirmClickListener implements View.OnClickListener {
	final TradeStockEntrustBuyPage page;
	final AlertDialog dialog;

	BuyConfirmClickListener(TradeStockEntrustBuyPage tradeStockEntrustBuyActivity,
			AlertDialog alertDialog) {
		this.page = tradeStockEntrustBuyActivity;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View arg0) {
		page.buildAndSendOrder();
		dialog.dismiss();
	}
}
