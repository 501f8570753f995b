/*
 * Dialog button listener used for the success dialog's positive button, finishing the opening page
 * held by its handler whatever button id arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.DialogInterface;

final class OpenSuccessDialogListener implements DialogInterface.OnClickListener{

	final SecuritiesOpenForScHandler handler;
	
	OpenSuccessDialogListener(SecuritiesOpenForScHandler handler){
		this.handler = handler;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.openPage.finish();
	}
	
}
