/*
 * Fills the xianjinrengou view from stock info. Incoming data sets the exchange type, refreshes
 * the balance and stores the request. It then copies the cash max and min into the up and down
 * price labels and publishes a Holding to the optional callback. A no-data notice clears those
 * labels, the enable-number and price inputs, and the stored request.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

final class XianjinRengouCallback implements OnDataListener {

	final TradeETFxianjinrengouView view;

	XianjinRengouCallback(TradeETFxianjinrengouView f) {
		this.view = f;
	}

	@Override
	public final void onNoData() {
		view.enableNumView.setText("");
		view.priceInput.setText("");
		view.upPriceView.setText("");
		view.downPriceView.setText("");
		view.stockRequest = null;
	}

	@Override
	public final void onData(StockInfoRequest stockData) {
		view.setExchangeType(stockData.getExchangeType());
		view.refreshBalance();
		view.stockRequest = stockData;
		Holding holding = new Holding();
		Identifier identifier = new Identifier();
		identifier.setCode(stockData.getStockCode());
		holding.setProduct(identifier);
		holding.setStockCode(stockData.getStockName());

		view.upPriceView.setText(stockData.getCashMax());
		view.downPriceView.setText(stockData.getCashMin());

		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
	}

}
