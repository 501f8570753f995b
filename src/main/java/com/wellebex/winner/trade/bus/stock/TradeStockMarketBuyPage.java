/*
 * Market-order variant of the buy page. It uses the market entrust layout with the price row
 * hidden, relabels the button, gives an empty price warning, and skips the stock check.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

public class TradeStockMarketBuyPage extends TradeStockEntrustBuyPage {
	public TradeStockMarketBuyPage(Context context) {
		super(context, null);
	}
	
	protected final void onCreatePage() {
		super.onCreatePage();
		setButtonStyle(0, "市价买入");
	}
	
	protected final void initLayout() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
		TradeMarketEntrustView view = (TradeMarketEntrustView) findViewById(R.id.tradenormalentrustview);
		view.setPriceRowVisibility(View.GONE);
	}
	
	protected final void onStockSelected(Holding stock) {
		super.onStockSelected(stock);
		// setPrice runs with the literal "1" only when the selected stock has a product.
		if(!StringUtils2.isEmpty(stock.getProduct())) setPrice("1");
	}
	
	protected final String getPriceWarning(String price) {
		return "";
	}

	protected final void refreshView() {
		// Instead of the parent behaviour, a refresh only reloads the arguments.
		loadArguments();
	}
	
	public final boolean shouldCheckStock() { 
		return false; 
	}
}
