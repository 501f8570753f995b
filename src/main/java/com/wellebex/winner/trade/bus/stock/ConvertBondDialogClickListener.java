/*
 * Click handler for a dialog on the buy page. It closes the dialog, saves kcb_convert_bond_dialog
 * as the text "false" in the settings store, and has the page reload its arguments.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Dialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;

final class ConvertBondDialogClickListener implements View.OnClickListener {
	final TradeStockEntrustBuyPage page;
	final Dialog dialog;

	ConvertBondDialogClickListener(TradeStockEntrustBuyPage tradeStockEntrustBuyActivity, Dialog dialog) {
		page = tradeStockEntrustBuyActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// The value is stored as a string, so code reading this key must compare against the text
		// "false", not a boolean.
		WinnerApplication2.getInstance().getSettingsStore().putSetting("kcb_convert_bond_dialog", "false");
		page.loadArguments();
	}
}
