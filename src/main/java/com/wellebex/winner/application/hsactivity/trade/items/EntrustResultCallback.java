/*
 * Receives the outcome of a code lookup: a stock result row, a fund result row, or a reset signal.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;

public interface EntrustResultCallback {

	void onStockResult(StockInfoRequest info);

	void onFundResult(StockInfoRequest2 info);

	void onReset();
}
