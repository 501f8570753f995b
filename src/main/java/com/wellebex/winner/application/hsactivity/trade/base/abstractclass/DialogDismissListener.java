/*
 * Dialog button listener that closes the dialog it was clicked on by calling dismiss on the
 * DialogInterface passed to onClick.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener{
	final WinnerTradeEntrustPage page;
	
	DialogDismissListener(WinnerTradeEntrustPage page){
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
	
}
