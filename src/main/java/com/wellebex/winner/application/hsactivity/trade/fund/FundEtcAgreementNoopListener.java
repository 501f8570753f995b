/*
 * Dialog button listener that keeps the agreement sign activity but has an empty onClick, so a
 * click does nothing here.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundEtcAgreementNoopListener implements DialogInterface.OnClickListener {

	final FundEtcContractAgreementSignActivity activity;

	FundEtcAgreementNoopListener(FundEtcContractAgreementSignActivity activityin) {
		activity = activityin;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
