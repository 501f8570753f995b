/*
 * Events the code search sends out: typed text, a chosen stock and cancel, plus the inherited
 * reset.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.model.StockInfo;

public abstract interface CodeSearchCallback extends BaseCodeSearchCallback {
	public abstract void onTextChanged(String searchKey);

	public abstract void onItemSelected(StockInfo stockInfo);

	public abstract void onCancel();
}
