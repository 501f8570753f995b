/*
 * Dialog button listener that disables the account-open activity's OK button and gives it the
 * disabled-border background. FundEtcAccountOpenHandler attaches it to the account-already-open
 * notice.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.trades.R;

final class FundEtcAccountDisableListener implements DialogInterface.OnClickListener {
	
	final FundEtcAccountOpenHandler owner;

	FundEtcAccountDisableListener(FundEtcAccountOpenHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.okButton.setEnabled(false);
		owner.activity.okButton
				.setBackgroundResource(R.drawable.bg_disable_button_border);
	}
}
