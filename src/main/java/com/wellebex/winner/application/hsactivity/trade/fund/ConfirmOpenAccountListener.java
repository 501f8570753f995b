/*
 * Confirm button of the open-account agreement dialog: sends the fund account opening request,
 * with the reply going to the helper's response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ConfirmOpenAccountListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	ConfirmOpenAccountListener(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ContractSignHelper.openFundAccount(host, host.responseHandler);
	}
}
