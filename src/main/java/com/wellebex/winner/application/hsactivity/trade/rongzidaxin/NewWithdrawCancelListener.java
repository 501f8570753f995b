package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation. It takes no action; nothing is sent and the list stays as it is.
 */
final class NewWithdrawCancelListener implements DialogInterface.OnClickListener {
	final RZDXNewWithdrawActivity activity;

	NewWithdrawCancelListener(RZDXNewWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
