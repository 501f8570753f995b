/*
 * Market-order variant of the sell page. It shares the market buy layout with the price row
 * hidden, gives an empty price warning and skips the stock check. Its seller is configured as in
 * the parent but gets a SellPageRefreshListener.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

public class TradeStockMarketSellPage extends TradeStockEntrustSellPage {

	public TradeStockMarketSellPage(Context context) {
		super(context, null);
	}
	
	/**
	 * The parent runs first, so this button style replaces the sell style the parent set.
	 */
	protected final void onCreatePage() {
		super.onCreatePage();
		setButtonStyle(1, "市价卖出");
	}
	
	protected final void initLayout() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
		TradeMarketEntrustView view = (TradeMarketEntrustView) findViewById(R.id.tradenormalentrustview);
		view.setPriceRowVisibility(View.GONE);
	}

	protected final void checkRiskAndSend(RequestPacket pendingRequest2) {
		seller.configure(entrustView.getMarketCode(), entrustView.getCode(), entrustView.getAmount(),
				entrustView.getPrice(), entrustView.getSelectedAccount());
		// Only the registered callback differs from the parent's checkRiskAndSend.
		seller.setCallback(new SellPageRefreshListener(this));
	}
	
	protected final void validatePrice(String prices) {
		// After the parent's validation, a loaded stock whose product is empty passes the same
		// text to setPrice, which starts the seller's sell query.
		super.validatePrice(prices);
		if(stock != null) {
			if(StringUtils2.isEmpty(stock.getProduct())) {
				setPrice(prices);
			}
		}
	}
	
	protected final String getPriceWarning(String price) {
		return "";
	}

	public final boolean shouldCheckStock() { 
		return false; 
	}
}
