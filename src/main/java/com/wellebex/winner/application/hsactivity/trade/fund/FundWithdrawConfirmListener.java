/*
 * Dialog button listener that, on any button, calls isNullAt for the selected row and then
 * refreshes the withdraw list from the response and again without arguments.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundWithdrawConfirmListener implements
		DialogInterface.OnClickListener {

	final FundWithdrawActivity activity;

	FundWithdrawConfirmListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.response.isNullAt(activity.requestType);
		activity.refreshList(activity.response);
		activity.refreshList();
	}
}
