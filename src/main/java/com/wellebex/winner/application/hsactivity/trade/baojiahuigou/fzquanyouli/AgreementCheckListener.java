package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.widget.CompoundButton;

/**
 * 泉友利权限协议框的“同意”勾选框：勾选后才能点“确定”开通。
 */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AgencyProtocolDialog protocolDialog;

	AgreementCheckListener(AgencyProtocolDialog protocolDialog) {
		this.protocolDialog = protocolDialog;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The dialog is shown before the box can be touched, so its buttons exist here.
		if (protocolDialog.dialog != null) {
			protocolDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isChecked);
		}
	}
}
