/*
 * Dialog click listener that reopens the opening page's open-account confirmation dialog for any
 * button, letting the user retry.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.DialogInterface;

final class SecuritiesOpenForScRetryListener implements DialogInterface.OnClickListener {

	final SecuritiesOpenForSC openPage;
	
	SecuritiesOpenForScRetryListener(SecuritiesOpenForSC sc){
		this.openPage = sc;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		openPage.showOpenConfirmDialog();
	}
	
}
