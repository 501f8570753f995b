/*
 * Click listener with an empty body; used as the cancel action of the risk evaluation prompt.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	NoOpClickListener(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
