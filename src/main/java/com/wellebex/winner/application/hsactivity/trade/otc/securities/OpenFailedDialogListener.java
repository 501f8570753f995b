/*
 * Dialog button listener for the open-failed notice whose click does nothing, so pressing its
 * button only lets the alert dialog close itself.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.DialogInterface;

final class OpenFailedDialogListener implements DialogInterface.OnClickListener{

	final SecuritiesOpenForScHandler handler;
	
	OpenFailedDialogListener(SecuritiesOpenForScHandler handler){
		this.handler = handler;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
