package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * "关闭" of the no-bank notice: without a transfer bank there is nothing to do here, so the screen
 * closes.
 */
final class TransferBankEmptyCloseListener implements DialogInterface.OnClickListener {
	final TransferResultTask task;

	TransferBankEmptyCloseListener(TransferResultTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.owner.activity.finish();
	}
}
