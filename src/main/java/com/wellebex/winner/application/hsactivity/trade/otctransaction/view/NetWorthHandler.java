/*
 * Handles replies for the net worth page and acts only on those with function id 10451. It keeps
 * the reply body as page.detailQuery for the detail dialog and passes the reply to the page's
 * TradeQueryController when one is set. It drops every other reply.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.query.TradeQueryController;

final class NetWorthHandler extends ResponseHandler {
	final NetWorthPage	page;

	NetWorthHandler(NetWorthPage page) {
		this.page = page;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onMessageReceived(Message message) {
		ResponseMessage effipopResponse = (ResponseMessage) message.obj;
		if (effipopResponse.getFunctionId() != 10451) {
			return;
		} else {
			// detailQuery is stored before the controller handles the reply, so a later detail
			// click reads this reply's records.
			page.detailQuery = new MultiRecordResponse(effipopResponse.getBody());
			if (page.queryHelper != null) {
				((TradeQueryController) page.queryHelper).handleResponse(effipopResponse);
			}
		}
	}
}
