/*
 * Dialog button listener that, on any button, closes the dialog and then calls the static
 * submitAccountOpen with the account-open activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundEtcAccountDismissListener implements DialogInterface.OnClickListener {

	final FundEtcContractAccountOpenActivity activity;

	FundEtcAccountDismissListener(FundEtcContractAccountOpenActivity activityin) {
		activity = activityin;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the open request is sent.
		dialog.dismiss();
		// The which argument is not checked, so every button of this dialog leads to this call.
		FundEtcContractAccountOpenActivity.submitAccountOpen(activity);
	}
}
