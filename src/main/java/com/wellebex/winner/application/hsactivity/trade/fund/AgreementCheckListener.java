/*
 * Keeps the open-account agreement dialog's confirm button enabled only while its checkbox is
 * ticked. Unticking disables it again, so the account can only be opened after the shown text is
 * accepted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MessageDialog dialog;

	final ContractSignHelper host;

	AgreementCheckListener(ContractSignHelper host, MessageDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		this.dialog.getPositiveButton().setEnabled(isChecked);

	}
}
