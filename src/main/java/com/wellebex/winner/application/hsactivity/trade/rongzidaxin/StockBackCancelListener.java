package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Cancel button of the redeem / buy-back confirmation. It takes no action; nothing is sent and the list stays as it is.
 */
final class StockBackCancelListener implements DialogInterface.OnClickListener {
	final RZDXStockBackActivity activity;

	StockBackCancelListener(RZDXStockBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
