package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * "重新选择" of the early-session warning: nothing is sent, the user picks another order type.
 */
final class HkEntrustReselectListener implements DialogInterface.OnClickListener {
	final TradeHKEntrustView view;

	HkEntrustReselectListener(TradeHKEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
