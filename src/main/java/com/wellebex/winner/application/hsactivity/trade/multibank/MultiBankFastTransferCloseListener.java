/*
 * Closing the collection summary dialog calls submitTransfer, so the account list and balances are
 * queried again.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

final class MultiBankFastTransferCloseListener implements DialogInterface.OnClickListener {

	final MultiBankFastTransferActivity activity;

	MultiBankFastTransferCloseListener(MultiBankFastTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.submitTransfer();
	}

}
