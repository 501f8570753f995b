/*
 * Sell variant of the buy/sell screen. After base setup it relabels the submit button and sets
 * entrustBs to "2"; requestPriceInfo sends an entrust request built from the current exchange
 * type, selected stock, entrust property and the account found for that exchange type.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Bundle;

import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.winner.network.TradeRequests;

public class NeeqBaseSellActivity extends NeeqBaseBuySellActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		this.submitButton.setText("卖出");
		entrustBs = "2";
	}

	@Override
	protected final void requestPriceInfo(String value) {
		String tmpStr=findStockAccount(this.exchangeType);
		StockEntrustRequest2 order = new StockEntrustRequest2();
		order.setStockAccount(tmpStr);
		order.setExchangeType(this.exchangeType);
		order.setStockCode(this.stock.getProductName());
		order.setEntrustProp(this.entrustProp);
		order.setEntrustBs("2");
	  	// The reply is delivered to the base class's responseHandler.
	  	TradeRequests.sendTradeRequest(order, this.responseHandler);
	}
}
