/*
 * Cancel handler for an entrust dialog. It calls postButtonState(true) on the page and sends no
 * request.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class EntrustCancelClickListener implements DialogInterface.OnClickListener {
	final AbstractTradeStockEntrustPage page;

	EntrustCancelClickListener(AbstractTradeStockEntrustPage abstractTradeStockEntrustPage) {
		page = abstractTradeStockEntrustPage;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.postButtonState(true);
	}
}
