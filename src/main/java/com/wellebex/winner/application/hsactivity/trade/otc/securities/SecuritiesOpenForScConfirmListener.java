/*
 * Dialog click listener that asks the opening page to show its open-account confirmation dialog
 * only for BUTTON1, which has the same value as BUTTON_POSITIVE; other buttons do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.DialogInterface;

final class SecuritiesOpenForScConfirmListener implements DialogInterface.OnClickListener {

	final SecuritiesOpenForSC openPage;
	
	SecuritiesOpenForScConfirmListener(SecuritiesOpenForSC sc){
		this.openPage = sc;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			openPage.showOpenConfirmDialog();
		}
	}
	
}
