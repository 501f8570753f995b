/*
 * Account-dialog click handler that applies the picked account through selectAccount, then closes
 * and clears the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class ETFSelectListener implements DialogInterface.OnClickListener {
	final TradeETFAbstractView view;
	
	ETFSelectListener(TradeETFAbstractView outer) {
		view = outer;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// A cleared dialog makes repeat clicks no-ops.
		if(view.accountDialog == null) return;
		view.selectAccount(view.accountItems[whichButton]);
		view.accountDialog.dismiss();
		view.accountDialog = null;
	}
}
