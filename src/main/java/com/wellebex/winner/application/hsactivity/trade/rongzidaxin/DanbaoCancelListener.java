package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Cancel button of the collateral top-up confirmation. It takes no action; the dialog closes by itself and the inputs stay as typed.
 */
final class DanbaoCancelListener implements DialogInterface.OnClickListener {
	final RZDXStockDanbaoActivity activity;

	DanbaoCancelListener(RZDXStockDanbaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
