/*
 * Dialog button listener that keeps the fund activity but has an empty onClick, so a click runs no
 * code of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class AbstractFundNoopListener implements DialogInterface.OnClickListener {

	final AbstractFundActivity activity;

	AbstractFundNoopListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
