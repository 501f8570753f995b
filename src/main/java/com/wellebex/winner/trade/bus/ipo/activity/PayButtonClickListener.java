package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

/**
 * "放弃" button of the give-up screen: a valid typed amount opens the confirmation dialog.
 */
final class PayButtonClickListener implements View.OnClickListener {
	final IPOPayActivity activity;

	PayButtonClickListener(IPOPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.validateAmount()) {
			IPOPayActivity.showConfirmDialog(activity);
		}
	}
}
