package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

/**
 * Callback for the shuhui view. It publishes the holding but requests neither stock info nor an
 * amount.
 */
final class ShuhuiCallback implements EntrustResultCallback {

	final TradeETFshuhuiView view;

	ShuhuiCallback(TradeETFshuhuiView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		// Reset leaves enableAmountView as it is; only the price and the cached info are cleared.
		view.priceView.setText("");
		view.stockInfo = null;
		view.fundInfo = null;
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.fundInfo = fundData;
		view.setExchangeType(view.fundInfo.getExchangeType());
		Holding holding = new Holding();
		// Fund results carry a stock type, so the identifier gets both code and type.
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
