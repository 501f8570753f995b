package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * "取消" of the page's confirm dialogs: nothing is cancelled, the dialog only closes.
 */
final class HKWithdrawCancelListener implements DialogInterface.OnClickListener {
	final HKWithdrawActivity activity;

	HKWithdrawCancelListener(HKWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
