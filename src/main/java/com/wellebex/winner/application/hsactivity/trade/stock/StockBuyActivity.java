/*
 * Drives the buy order screen on top of the shared buy entrust flow. afterConvertBondCheck turns
 * the entrust view's fields into one of two order requests, chosen by the trade type, and passes
 * it to the confirmation dialog. Both requests use direction "1", property "0" and query flag "A".
 * They also get confirm flag "1" for plates Z and S when function 1-27 is enabled. getExtraInfo
 * compares a price against the last quote's limits to produce a warning.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.views.TradeNewStockRationEntrustView;
import com.wellebex.winner.trades.R;

public class StockBuyActivity extends BuyEntrustActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before the parent create runs; subclasses can override
		// setContentLayout to use another layout.
		setContentLayout();
		super.onWellebexCreate(savedInstanceState);
	}
	
	protected void setContentLayout() {
        setContentView(R.layout.trade_stock_buystock_activity);
    }
	
	@Override
	public CharSequence getCustomeTitle() {
		return "委托买入";
	}
	@Override
	protected void onRefresh() {
		TradeRequests.sendEntrustListQuery(tradeCallback, null, TradeHelper
				.isTypeThreeTrade());
	}
	
	@Override
	protected void onSubmitDone() {
		if (isEntrustReady()) {
			showConvertBondDialog();
		}
	}

	@Override
	protected final void afterConvertBondCheck() {
		// Nothing is built unless the entrust is ready.
		if (isEntrustReady()) {
			boolean enableCreditUser = WinnerApplication.getInstance()
					.getFileManager().isFunctionEnabled("1-27");
			boolean creditsUser = false;
			if (enableCreditUser) {
				// Only plates "Z" and "S" mark a credit user, and only when function 1-27 is
				// enabled.
				if ("Z".equals(stockPlate) ||
						"S".equals(stockPlate)) {
					creditsUser = true;
				}
			}
			TradeRequest buyRequest = null;

			if (TradeHelper.isTypeThreeTrade()) {
				ConfirmOrderRequest confirmRequest = new ConfirmOrderRequest();
				confirmRequest.setExchangeType(entrustView.getMarketCode());
				confirmRequest.setStockCode(entrustView.getCode());
				confirmRequest.setEntrustAmount(entrustView.getAmount());
				// While submitting, the price comes from the view's getDefaultTitle, so the view
				// must be a TradeNewStockRationEntrustView or the cast throws ClassCastException.
				if (submitting) {
					confirmRequest.setEntrustPrice(((TradeNewStockRationEntrustView) entrustView)
							.getDefaultTitle());
				} else {
					confirmRequest.setEntrustPrice(entrustView.getPrice());
				}
				confirmRequest.setEntrustBs("1");
				confirmRequest.setEntrustProp("0");
				confirmRequest.putString("query_flag", "A");
				confirmRequest.setStockAccount(entrustView.getSelectedAccount());
				if (creditsUser) {
					confirmRequest.setConfirmFlag("1");
				}
				buyRequest = confirmRequest;
			} else {
				EntrustOrderRequest order = new EntrustOrderRequest();
				order.setExchangeType(entrustView.getMarketCode());
				order.setStockCode(entrustView.getCode());
				order.setEntrustAmount(entrustView.getAmount());
				if (submitting) {
					order.setEntrustPrice(((TradeNewStockRationEntrustView) entrustView)
							.getDefaultTitle());
				} else {
					order.setEntrustPrice(entrustView.getPrice());
				}
				order.putString("query_flag", "A");
				order.setEntrustBs("1");
				order.setEntrustProp("0");
				order.setStockAccount(entrustView.getSelectedAccount());
				// Only this branch sets the risk match flag, filled from entrustNo when function
				// 1-21-4-27 is enabled.
				if (WinnerApplication.getInstance().getFileManager()
						.isFunctionEnabled("1-21-4-27")) {
					order.setEligRiskmatchFlag(entrustNo);
				}
				if (creditsUser) {
					order.setConfirmFlag("1");
				}
				buyRequest = order;
			}
			showConfirmDialog(buyRequest);
		}
	}
	
	@Override
	protected final String getEntrustNo(ResponseMessage message) {
		return new EntrustOrderRequest(message.getBody()).getEntrustNo();
	}
	
	@Override
	protected final boolean handleMessage(ResponseMessage message) {
		// Always reports the message as not consumed, whatever the parent does with it.
		super.handleMessage(message);
		return false;
	}
	
	@Override
	protected final String getExtraInfo(String priceStr) {
		String tip = "";

		// No check is made without a quote or when either limit is 0. Example with limits 11.0 and
		// 9.0: "11.5" gives the high-limit warning, "8.5" the low-limit one, and "10" an empty
		// string. priceStr must parse as a float.
		if (null != lastQuote && 0 != lastQuote.getHighLimit()
				&& 0 != lastQuote.getLowLimit()) {
			float price = Float.valueOf(priceStr);
			if (price > lastQuote.getHighLimit()) {
				return "委托价格高于涨停价，交易可能不会成功";
			} else if (price < lastQuote.getLowLimit()) {
				tip = "委托价格低于跌停价，交易可能不会成功";
			}
		}

		return tip;
	}
}
