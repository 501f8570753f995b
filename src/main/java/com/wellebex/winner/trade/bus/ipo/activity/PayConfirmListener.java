package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.DialogInterface;

/**
 * "是" of the give-up confirmation: the give-up request goes out.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener {
	final IPOPayActivity activity;

	PayConfirmListener(IPOPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		IPOPayActivity.sendGiveUpRequest(activity);
	}
}
