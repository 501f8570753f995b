/*
 * Closes the dialog and does nothing else; serves as the risk warning's cancel button.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	DismissListener(ContractSignHelper host) {
		this.host = host;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
