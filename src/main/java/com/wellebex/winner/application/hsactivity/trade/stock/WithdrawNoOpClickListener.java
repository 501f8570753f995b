/*
 * Dialog button handler for the withdraw activity whose click does nothing beyond the dialog's own
 * default handling; the stored activity is not read here.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class WithdrawNoOpClickListener implements
		android.content.DialogInterface.OnClickListener {
	WithdrawNoOpClickListener(final STWithdrawActivity stwithdrawactivity) {
		activity = stwithdrawactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final STWithdrawActivity activity;
}
