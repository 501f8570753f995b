/*
 * Negative-button listener of the risk prompt shown on a 415 reply; its click does nothing, so the
 * button just closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class RiskDialogCancelListener implements DialogInterface.OnClickListener{
	final EntrustMessageHandler handler;
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
	}
	RiskDialogCancelListener(EntrustMessageHandler handler){
		 this.handler = handler;
	}
}
