package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * "关闭" of a failed balance reply: only the dialog goes, the form stays for another query.
 */
final class BankPostBalanceDismissListener implements DialogInterface.OnClickListener {
	final BankPostBalanceResultRunnable task;

	BankPostBalanceDismissListener(BankPostBalanceResultRunnable task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
