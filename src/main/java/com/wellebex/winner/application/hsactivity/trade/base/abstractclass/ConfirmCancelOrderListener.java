/*
 * Dialog button listener that first calls clearResumed on the page and then sends a client info
 * request for sub-system 103 through the retrying send path. Its reply goes to the page's
 * queryListener, not to this listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

import com.wellebex.trade.request.product.ClientInfoRequest;
import com.wellebex.winner.network.TradeRequests;

final class ConfirmCancelOrderListener implements DialogInterface.OnClickListener{
	final WinnerTradeEntrustPage page;
	
	ConfirmCancelOrderListener(WinnerTradeEntrustPage page){
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		WinnerTradeEntrustPage.clearResumed(page);
	    ClientInfoRequest requestPacket = new ClientInfoRequest();
	    requestPacket.setSubSystemNo(103);
	    TradeRequests.sendRequestRetry(requestPacket, page.queryListener);
	}
	
}
