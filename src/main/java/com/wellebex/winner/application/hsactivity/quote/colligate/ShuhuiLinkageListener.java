package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.network.TradeRequests;

/**
 * Started when a stock has no news of its own but a linked code in sortField (for example the
 * fund a redemption code belongs to): it asks once for the first page of the linked code. The
 * field is cleared first, so an empty answer for the linked code ends there.
 */
final class ShuhuiLinkageListener extends Thread {
	final ColligateInfoMessageHandler handler;

	ShuhuiLinkageListener(ColligateInfoMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		ColligateStockInformationView view = handler.stockInfoView;
		String linkedCode = view.sortField.trim();
		view.sortField = null;
		TradeRequests.sendStockInfoRequest(linkedCode, (short) 0, (short) (view.pageSize + 1),
				view.resultHandler, null);
	}
}
