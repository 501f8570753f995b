/*
 * Reacts to lookups in the rengou view. A reset clears the enable-price line and price input and
 * forgets both stored results. A stock or fund result is stored, sets the exchange type, and is
 * published as a Holding to the optional callback. Only the fund path refreshes the balance, and
 * it does so before the callback runs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

final class RengouCallback implements EntrustResultCallback {

	final TradeETFrengouView view;

	RengouCallback(TradeETFrengouView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		// Reset empties the amount field and the enable-price line.
		view.enablePriceView.setText("");
		view.priceInput.setText("");
		view.stockRequest = null;
		view.stockInfo = null;
	}

	@Override
	public final void onStockResult(StockInfoRequest stockData) {
		view.stockRequest = stockData;
		view.setExchangeType(view.stockRequest.getExchangeType());
		Holding holding = new Holding();
		Identifier identifier = new Identifier();
		identifier.setCode(view.stockRequest.getStockCode());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockRequest.getStockName());

		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.stockInfo = fundData;
		view.setExchangeType(view.stockInfo.getExchangeType());
		view.refreshBalance();
		Holding holding = new Holding();
		// Fund identifiers carry the stock type, narrowed to int, as well as the code, while the
		// stock branch sets the code alone. Both branches put the name into setStockCode.
		Identifier identifier = new Identifier(view.stockInfo.getStockCode(),
				(int) view.stockInfo.getStockType());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockInfo.getStockName());

		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
	}

}
