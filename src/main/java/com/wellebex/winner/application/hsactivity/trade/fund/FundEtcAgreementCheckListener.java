/*
 * Checkbox listener that copies the checked state to the sign activity's submit button, but only
 * while the static canSubmit flag is true. When the flag is false the button is left unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

final class FundEtcAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FundEtcContractAgreementSignActivity activity;

	FundEtcAgreementCheckListener(FundEtcContractAgreementSignActivity signActivity) {
		activity = signActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (FundEtcContractAgreementSignActivity.canSubmit) {
			activity.submitButton.setEnabled(checked);
		}
	}
}
