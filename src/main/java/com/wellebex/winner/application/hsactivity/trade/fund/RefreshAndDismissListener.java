/*
 * Yes button of the open-account question: sends the fund account opening request first and then
 * dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RefreshAndDismissListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	RefreshAndDismissListener(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		ContractSignHelper.openFundAccount(host, host.responseHandler);
		dlg.dismiss();
	}
}
