/*
 * TimerTask that, on each run, sends a raw packet built from StockDetailActivity's market code,
 * function id, query mode, field codes and request items. It passes fixed values 0 and 10 and the
 * activity's dataHandler, then stores the returned id in refreshRequestId.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.network.TradeRequests;

import java.util.TimerTask;

final class StockRefreshTask extends TimerTask {

	StockRefreshTask(
			StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	@Override
	public final void run() {
		activity.refreshRequestId = TradeRequests.sendRawPacket(activity.marketCode, (short) 0, (short)10, activity.functionId, activity.queryMode, activity.fieldCodes, activity.requestItems, activity.dataHandler);
	}

	final StockDetailActivity activity;
}
