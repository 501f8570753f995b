package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * "关闭" of the no-bank notice on the bank balance screen: with no bank there is nothing to
 * query, so the screen closes.
 */
final class NoStockBankCloseListener implements DialogInterface.OnClickListener {
	final BankPostBalanceActivity activity;

	NoStockBankCloseListener(BankPostBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
