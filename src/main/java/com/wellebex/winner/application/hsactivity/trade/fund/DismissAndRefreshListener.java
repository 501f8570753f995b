/*
 * Dismisses the clicked dialog, then sends the fund account opening request. Used by the action
 * dialog in showOpenAccountDialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DismissAndRefreshListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	DismissAndRefreshListener(ContractSignHelper host) {
		this.host = host;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ContractSignHelper.openFundAccount(host, host.responseHandler);
	}
}
