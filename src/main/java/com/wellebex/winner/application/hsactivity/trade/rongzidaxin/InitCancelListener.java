package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Cancel button of the initial pledge confirmation. It takes no action; the dialog closes by itself and the inputs stay as typed.
 */
final class InitCancelListener implements DialogInterface.OnClickListener {
	final RZDXStockInitActivity activity;

	InitCancelListener(RZDXStockInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
