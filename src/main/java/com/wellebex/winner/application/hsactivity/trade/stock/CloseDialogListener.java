package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * "关闭" of the no-bank notice shown when the session holds no transfer bank: the screen closes.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
	final BankSecuritiesActivity activity;

	CloseDialogListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
