package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Cancel button of the pledge borrowing confirmation. It takes no action; the dialog closes by itself and the inputs stay as typed.
 */
final class ZhiyaCancelListener implements DialogInterface.OnClickListener {
	final RZDXStockZhiyaActivity activity;

	ZhiyaCancelListener(RZDXStockZhiyaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
