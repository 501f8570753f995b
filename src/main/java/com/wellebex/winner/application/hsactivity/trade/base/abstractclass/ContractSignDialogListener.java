/*
 * Dialog button listener whose flag picks the action: false confirms the entrust on the page, and
 * true opens the screen with activity id "1-21-4-27-3". Either way the dialog is dismissed
 * afterwards.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

final class ContractSignDialogListener implements DialogInterface.OnClickListener{
	final WinnerTradeEntrustPage page;
	final boolean proceedToSign;
	
	ContractSignDialogListener(WinnerTradeEntrustPage page, boolean flag){
		this.page = page;
		this.proceedToSign = flag;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(!proceedToSign)
		{
			WinnerTradeEntrustPage.confirmEntrust(page);
		}
		else{
			ActivityJumper.navigate(page, "1-21-4-27-3");
		}
	    dialog.dismiss();
		
	}
}
