package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.sdk.protocol.packet.biz.trade.stock.StockCodeQuery;

/**
 * Callback for a stock code lookup. onData gets the query only when name and code are non-blank.
 */
public interface OnDataListener {
	
	public abstract void onData(final StockCodeQuery request);
	public abstract void onNoData();
}
