/*
 * Reacts to the gufenhuangou view's lookups. A reset clears the enable-number and price inputs and
 * forgets both stored results. A fund or stock result is stored on the view, sets its exchange
 * type, and is published as a Holding to the optional callback. Then a query starts whose result
 * goes to the enable-number label.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.model.Holding;

final class GufenhuangouCallback implements EntrustResultCallback {

	final TradeETFgufenhuangouView view;

	GufenhuangouCallback(TradeETFgufenhuangouView f) {
		this.view = f;
	}

	@Override
	public final void onReset() {
		view.enableNumView.setText("");
		view.priceInput.setText("");

		view.stockRequest = null;
		view.stockInfo = null;
	}

	@Override
	public final void onFundResult(StockInfoRequest2 fundData) {
		view.stockInfo = fundData;
		view.setExchangeType(view.stockInfo.getExchangeType());
		// setStockCode receives the stock name here, while the product identifier holds the code
		// together with the stock type narrowed to int.
		Holding holding = new Holding();
		Identifier identifier = new Identifier(view.stockInfo.getStockCode(),
				(int) view.stockInfo.getStockType());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockInfo.getStockName());
		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
		// 查询可用资金
		GufenhuangouQueryTask task = new GufenhuangouQueryTask(view);
		// The label is assigned before query() is sent, because a result task that finds the
		// helper's label null writes nothing.
		task.label = view.enableNumView;
		task.query();
	}

	@Override
	public final void onStockResult(StockInfoRequest stockData) {
		view.stockRequest = stockData;
		view.setExchangeType(view.stockRequest.getExchangeType());
		Holding holding = new Holding();
		// Unlike the fund branch, the identifier here carries only the code and no stock type.
		Identifier identifier = new Identifier();
		identifier.setCode(view.stockRequest.getStockCode());
		holding.setProduct(identifier);
		holding.setStockCode(view.stockRequest.getStockName());

		if (view.callback != null) {
			view.callback.onStockSelected(holding);
		}
		// 查询可用资金
		GufenhuangouQueryTask task = new GufenhuangouQueryTask(view);
		task.label = view.enableNumView;
		task.query();
	}

}
