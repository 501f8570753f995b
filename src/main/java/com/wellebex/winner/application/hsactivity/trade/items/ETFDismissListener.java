/*
 * Account-dialog click handler: it closes the dialog, stores the picked account and starts a
 * balance query through a new EtfQueryHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class ETFDismissListener implements DialogInterface.OnClickListener {
	final TradeETFAbstractView view;
	
	ETFDismissListener(TradeETFAbstractView outer) {
		view = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		if(view.accountDialog == null) return;
		view.accountDialog.dismiss();
		// Cleared so that a later click finds no dialog and returns early.
		view.accountDialog = null;
		view.selectedAccount = view.accountItems[whichButton];
		
		//发起查询
		EtfQueryHandler handler = new EtfQueryHandler(view);
		handler.sendEmptyMessage(0);
	}
}
