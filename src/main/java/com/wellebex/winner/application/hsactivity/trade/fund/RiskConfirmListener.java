/*
 * OK button of the risk warning: dismisses it, then sends the product check when needsPrecheck is
 * set, otherwise runs the helper's callback if one exists.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskConfirmListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	RiskConfirmListener(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		if (host.needsPrecheck) {
			ContractSignHelper.requestProductCheck(host);
		} else if (host.callback != null) {
			host.callback.execute();
		}
	}
}
