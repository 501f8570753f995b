package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

/**
 * Callback for the shengou view. Both the fund result and the stock result request stock info
 * again.
 */
final class ShengouCallback implements EntrustResultCallback {

	final TradeETFshengouView view;

	ShengouCallback(TradeETFshengouView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		view.enableAmountView.setText("");
		view.priceView.setText("");

		view.stockInfo = null;
		view.fundInfo = null;
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.fundInfo = fundData;
		view.setExchangeType(view.fundInfo.getExchangeType());
		// The exchange type is stored before requestStockInfo runs.
		view.requestStockInfo();
		Holding holding = new Holding();
		Identifier identifier = new Identifier(view.fundInfo.getStockCode(),
				(int) view.fundInfo.getStockType());
		holding.setProduct(identifier);
		holding.setStockCode(view.fundInfo.getStockName());

		if (view.listener != null) {
			view.listener.onHoldingChanged(holding);
		}
	}

	@Override
	public final void onStockResult(StockInfoRequest stockData) {
		view.stockInfo = stockData;
		view.setExchangeType(view.stockInfo.getExchangeType());
		// Unlike the rengou callback, a stock result also calls requestStockInfo.
		view.requestStockInfo();
		Holding holding = new Holding();
		Identifier identifier = new Identifier();
		identifier.setCode(view.stockInfo.getStockCode());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockInfo.getStockName());

		if (view.listener != null) {
			view.listener.onHoldingChanged(holding);
		}
	}

}
