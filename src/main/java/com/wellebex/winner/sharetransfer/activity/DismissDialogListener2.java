package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and does nothing else, whichever button was pressed.
 */
final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final ProtocolEachBuyActivity activity;
	DismissDialogListener2(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
