/*
 * Dialog button listener on the open-request success notice that reloads the activity's account
 * data through the handler's activity reference.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundEtcAccountRetryListener implements DialogInterface.OnClickListener {
	final FundEtcAccountOpenHandler owner;
	
	FundEtcAccountRetryListener(FundEtcAccountOpenHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.loadAccountData();
	}
}
