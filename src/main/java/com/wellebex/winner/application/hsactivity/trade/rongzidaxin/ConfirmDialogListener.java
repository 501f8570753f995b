package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final RZDXNewStockRationActivity activity;
	
	ConfirmDialogListener(RZDXNewStockRationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Whatever button was pressed, entrust and stock info are reset (resetEntrust clears both)
		// before the reload.
		this.activity.resetEntrust();
		this.activity.onRefresh();
	}
}
