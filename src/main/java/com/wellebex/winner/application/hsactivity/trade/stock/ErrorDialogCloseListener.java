package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * "关闭" of a failed reply: the message has been read, the form stays for another try.
 */
final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
	final TransferResultTask task;

	ErrorDialogCloseListener(TransferResultTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
