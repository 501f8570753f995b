package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation. It takes no action; nothing is sent and the list stays as it is.
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
	final RZDXWithdrawActivity activity;

	WithdrawCancelListener(RZDXWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
