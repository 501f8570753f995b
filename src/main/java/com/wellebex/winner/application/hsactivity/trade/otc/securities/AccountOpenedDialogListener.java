/*
 * Dialog button listener that finishes the opening page held by its handler, whatever button is
 * clicked, since the button id is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.DialogInterface;

final class AccountOpenedDialogListener implements DialogInterface.OnClickListener{

	final SecuritiesOpenForScHandler handler;
	
	AccountOpenedDialogListener(SecuritiesOpenForScHandler handler){
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.openPage.finish();
	}
	
}
