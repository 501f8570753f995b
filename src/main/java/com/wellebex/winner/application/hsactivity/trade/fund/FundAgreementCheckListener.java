/*
 * Checkbox listener that copies the checked state to the positive button of the helper's agreement
 * dialog, so the button works only while the box is ticked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

final class FundAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ContractSignHelper owner;
	
	FundAgreementCheckListener(ContractSignHelper helper) {
		owner = helper;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		owner.agreementDialog.getPositiveButton().setEnabled(checked);
	}
}
