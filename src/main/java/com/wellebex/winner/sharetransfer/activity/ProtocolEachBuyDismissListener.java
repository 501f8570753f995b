/*
 * Closes the dialog whose button was tapped, with no other effect on the buy screen.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;

final class ProtocolEachBuyDismissListener implements DialogInterface.OnClickListener {
	final ProtocolEachBuyActivity activity;
	ProtocolEachBuyDismissListener(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
