/*
 * Callback for a stock lookup: onData gets the resolved request, otherwise onNoData is called.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.entrust.request.StockInfoRequest;

public interface OnDataListener {
	
	public abstract void onData(final StockInfoRequest request);
	public abstract void onNoData();
}
