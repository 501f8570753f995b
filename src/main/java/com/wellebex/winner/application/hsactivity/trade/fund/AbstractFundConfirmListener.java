/*
 * Confirm listener for the fund activity that acts on its first click only. If no fund company is
 * known yet, it shows progress, queries the typed code and marks a refresh pending; it then calls
 * onRiskChecked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

final class AbstractFundConfirmListener implements DialogInterface.OnClickListener {

	final AbstractFundActivity activity;
	/**
	 * Set on the first click; later clicks return at once, so the query and onRiskChecked run at
	 * most once per listener.
	 */
	private boolean clicked;

	AbstractFundConfirmListener(AbstractFundActivity fundActivity) {
		activity = fundActivity;
		clicked = false;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (clicked) {
			return;
		}
		clicked = true;

		if (activity.fundCompany == null) {
			activity.showProgressDialog();
			TradeRequests.sendCodeQuery(activity.codeInput
					.getText().toString(), activity.messageHandler);
			activity.pendingRefresh = true;
		}

		activity.onRiskChecked();
	}
}
