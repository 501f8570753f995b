/*
 * Dialog button listener with an empty click handler; a standard AlertDialog button still closes
 * its dialog after the listener returns.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class DialogNoopListener implements DialogInterface.OnClickListener{
	final WinnerTradeEntrustPage page;
	DialogNoopListener(WinnerTradeEntrustPage page ){
		this.page = page ;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
	}
	
}
