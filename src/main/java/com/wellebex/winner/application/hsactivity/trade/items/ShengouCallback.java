/*
 * Reacts to lookups in the shengou view. A reset clears the enable-price line and price input and
 * drops both stored results. A fund or stock result is stored, sets the exchange type, refreshes
 * the balance, and only then is published as a Holding to the optional callback.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

final class ShengouCallback implements EntrustResultCallback {

	final TradeETFshengouView view;

	ShengouCallback(TradeETFshengouView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		view.enablePriceView.setText("");
		view.priceInput.setText("");

		view.stockRequest = null;
		view.stockInfo = null;
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.stockInfo = fundData;
		view.setExchangeType(view.stockInfo.getExchangeType());
		view.refreshBalance();
		Holding holding = new Holding();
		// Fund results key the identifier by code plus stock type narrowed to int, whereas stock
		// results set only the code. Both branches pass the name to setStockCode.
		Identifier identifier = new Identifier(view.stockInfo.getStockCode(),
				(int) view.stockInfo.getStockType());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockInfo.getStockName());

		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
	}

	@Override
	public final void onStockResult(StockInfoRequest stockData) {
		view.stockRequest = stockData;
		view.setExchangeType(view.stockRequest.getExchangeType());
		view.refreshBalance();
		Holding holding = new Holding();
		Identifier identifier = new Identifier();
		identifier.setCode(view.stockRequest.getStockCode());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockRequest.getStockName());

		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
	}

}
