/*
 * Dialog click listener holding the opening page whose click does nothing, leaving the click to
 * the dialog's own handling.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.DialogInterface;

final class SecuritiesOpenForScCancelListener implements DialogInterface.OnClickListener {

	final SecuritiesOpenForSC openPage;
	
	SecuritiesOpenForScCancelListener(SecuritiesOpenForSC sc){
		this.openPage = sc;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
