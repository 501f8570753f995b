/*
 * Turns the limit buy page into its sell variant. After the parent's setup it switches the
 * direction to "2", relabels and recolours the submit button, and shows the returned enabled
 * amount as the sellable quantity. Price queries send a sell-side pre-check request for the
 * selected stock and account.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

@SuppressLint("ViewConstructor")
public class LimitSellPage extends LimitBuyPage {
	public LimitSellPage(Context context) {
		super(context);
	}

	@Override
	protected final void onCreatePage() {
		super.onCreatePage();

		entrustDirection = "2";
		entrustView.setPositionType(entrustDirection);
		entrustView.getTradeOkButton().setText("卖出");
		entrustView.getTradeOkButton().setBackground(getResources().getDrawable(R.drawable.t_trade_submit_sell_selector_bg));
	}

	@Override
	protected final void onQueryResult(StockEntrustRequest2 request) {
		String enableAmount = request.getEnableAmount();
		entrustView.setEnableLabel("可卖");
		entrustView.setAvailableAmount(enableAmount);
	}

	@Override
	protected final void queryPrice(String stockCode) {
		if (stock == null) {
			return;
		}
		String mStockAccount = entrustView.getSelectedAccount();
		// A null or empty account shows a message and sends nothing.
		if (mStockAccount == null || mStockAccount.length() <= 0) {
			StringUtils.showMessage("股东代码不存在!");
			return;
		}

		StockEntrustRequest2 request = new StockEntrustRequest2();
		request.setStockAccount(mStockAccount);
		request.setExchangeType(entrustView.getMarketCode());
		// The code sent is the selected stock's product name, not the stockCode argument.
		request.setStockCode(stock.getProductName());
		request.setEntrustProp(entrustProp);
		request.setEntrustBs("2");
		TradeRequests.sendPreCheck(request, networkCallback);
	}
}
