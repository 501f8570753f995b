package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

/**
 * Callback for the rengou view. Unlike the gufenhuangou callback, it never queries an enable
 * amount.
 */
final class RengouCallback implements EntrustResultCallback {

	final TradeETFrengouView view;

	RengouCallback(TradeETFrengouView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		// Reset empties the code field rather than the price field.
		view.enableAmountView.setText("");
		view.stockCodeView.setText("");
		view.stockInfo = null;
		view.fundInfo = null;
	}

	@Override
	public final void onStockResult(StockInfoRequest stockData) {
		view.stockInfo = stockData;
		view.setExchangeType(view.stockInfo.getExchangeType());
		Holding holding = new Holding();
		Identifier identifier = new Identifier();
		identifier.setCode(view.stockInfo.getStockCode());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockInfo.getStockName());

		if (view.listener != null) {
			view.listener.onHoldingChanged(holding);
		}
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.fundInfo = fundData;
		// The exchange type is stored before requestStockInfo runs.
		view.setExchangeType(view.fundInfo.getExchangeType());
		// Only the fund path requests stock info here; stock results do not.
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

}
