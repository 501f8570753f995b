/*
 * Loads the next page of the net worth list. It builds a new request with the numbers 5003 and
 * 10451, lets the TradeQueryController fill in its paging parameters, and sends the request with
 * page.requestCallback; 10451 is the id that NetWorthHandler accepts.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.PageLoader;
import com.wellebex.winner.trade.query.TradeQueryController;

final class NetWorthQueryCallback implements PageLoader {
	final NetWorthPage	page;

	NetWorthQueryCallback(NetWorthPage page) {
		this.page = page;
	}

	@Override
	public void loadNextPage() {
		page.headerQuery = new MultiRecordResponse(5003, 10451);
		page.headerQuery.putString("prod_code", null);
		((TradeQueryController) page.queryHelper).fillRequestParams((RequestPacket) page.headerQuery);
		TradeRequests.sendRequest(page.headerQuery, page.requestCallback, true);
	}
}
