/*
 * A reset clears only the price input and both stored results. Each lookup result is stored on the
 * view and sets the exchange type before a Holding is built. The fund path starts the share query
 * before notifying the callback, while the stock path only notifies.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

/**
 * Callback for the shuhui view. It publishes the holding; a fund result also asks for the shares
 * that may be redeemed.
 */
final class ShuhuiCallback implements EntrustResultCallback {

	final TradeETFshuhuiView view;

	ShuhuiCallback(TradeETFshuhuiView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		view.priceInput.setText("");
		view.stockRequest = null;
		view.stockInfo = null;
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.stockInfo = fundData;
		view.setExchangeType(view.stockInfo.getExchangeType());
		Holding holding = new Holding();
		// As in the other ETF callbacks, only fund results add the stock type, narrowed to int, to
		// the identifier.
		Identifier identifier = new Identifier(view.stockInfo.getStockCode(),
				(int) view.stockInfo.getStockType());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockInfo.getStockName());
		// The share query is issued whether or not a callback is attached.
		TradeETFshuhuiView.queryRedeemableShares(view);
		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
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

}
