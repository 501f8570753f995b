/*
 * Margin buy-entrust screen on BuyEntrustActivity. onWellebexCreate calls the overridable
 * setContentLayout before the base setup, which lets subclasses replace the layout and preset
 * fields. After submission onSubmitDone shows the convertible-bond dialog. afterConvertBondCheck
 * builds a ConfirmOrderRequest from the entrust view and passes it to the confirm dialog.
 * getEntrustNo wraps the reply's data in a ConfirmOrderRequest to read the entrust number back.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 融资融券 委托买入股票。
 */
public class MarginStockBuyActivity extends BuyEntrustActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentLayout();
		super.onWellebexCreate(savedInstanceState);
		// Set after super.onWellebexCreate, so it holds 302 only once the base setup has finished.
		buyActivityId = 302;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "委托买入";
	}

	protected void setContentLayout() {
		this.setContentView(R.layout.trade_stock_buystock_activity);
	}

	@Override
	protected void onRefresh() {
		// The request argument is null here; the subscription subclass overrides this method to
		// send a concrete query.
		TradeRequests.sendRequest(this.tradeCallback, null, true);
	}

	@Override
	protected void onSubmitDone() {
		showConvertBondDialog();
	}

	@Override
	protected final void afterConvertBondCheck() {
		// Nothing is built or shown unless isEntrustReady returns true.
		if (isEntrustReady()) {
			boolean shopentrust = false;
			// shopentrust is true only when function "1-27" is configured and the stock plate is
			// "Z" or "S"; only then is confirm flag "1" added.
			if (WinnerApplication2.getInstance().getFileManager().hasFunction("1-27")
					&& ("Z".equals(stockPlate) || "S".equals(stockPlate))) {
				shopentrust = true;
			}
			ConfirmOrderRequest request = new ConfirmOrderRequest();
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockCode(this.entrustView.getCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			// The buy direction "1", entrust property "0" and query_flag "A" are the same on every
			// request.
			request.setEntrustBs("1");
			request.setStockAccount(entrustView.getSelectedAccount());
			request.setEntrustProp("0");
			request.putString("query_flag", "A");

			if (shopentrust) {
				request.setConfirmFlag("1");
			}
			showConfirmDialog(request);
		}
	}

	@Override
	protected final String getEntrustNo(ResponseMessage result) {
		ConfirmOrderRequest request = new ConfirmOrderRequest(result
				.getData());
		return request.getEntrustNo();
	}
}
