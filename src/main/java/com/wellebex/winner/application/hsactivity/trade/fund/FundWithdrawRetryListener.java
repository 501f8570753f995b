/*
 * Dialog button listener that, on any button, calls isNullAt for the selected row and then
 * refreshes the withdraw list, first from the response and then without arguments.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundWithdrawRetryListener implements DialogInterface.OnClickListener {

	final FundWithdrawActivity activity;

	FundWithdrawRetryListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.response.isNullAt(activity.requestType);
		activity.refreshList(activity.response);
		activity.refreshList();
	}
}
