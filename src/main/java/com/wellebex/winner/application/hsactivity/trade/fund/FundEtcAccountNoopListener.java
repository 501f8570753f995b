/*
 * Dialog button listener that keeps the account-open activity but has an empty onClick, so a click
 * does nothing here.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundEtcAccountNoopListener implements DialogInterface.OnClickListener {

	final FundEtcContractAccountOpenActivity activity;

	FundEtcAccountNoopListener(FundEtcContractAccountOpenActivity hsactivity) {
		activity = hsactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
