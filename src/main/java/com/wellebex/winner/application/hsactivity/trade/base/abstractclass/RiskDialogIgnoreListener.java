/*
 * Negative-button listener of the 10450 risk prompt; clicking it does nothing beyond the standard
 * closing of an AlertDialog button.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class RiskDialogIgnoreListener implements DialogInterface.OnClickListener{
	final EntrustMessageHandler handler;
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
	}
	RiskDialogIgnoreListener(EntrustMessageHandler handler){
		 this.handler = handler;
	}
}
