/*
 * Reuses the stock sell screen for debt-swap repurchase, with its own layout and the label "可转".
 * Both the amount query and the entrust configuration use entrust prop "8". sendEntrust configures
 * entrustController with side "1" and gives it a DebtSwapCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.trades.R;

public class DebtSwapRequrchaseActivity extends StockSellActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		directionText = "";
		entrustView.setEnableLabel("可转");
		setSubmitButtonStyle(1, "委托");

	}

	@Override
	protected final void setContentLayout() {
		// Supplies this screen's layout through the base class's setContentLayout hook.
		setContentView(R.layout.trade_stock_debt_swap_repurchase_activity);
	}

	@Override
	protected final void onPriceChanged(final String entrustAmount) {
		// The callback's value is passed as the last argument, alongside prop "8", the typed code,
		// the selected account and the market.
		entrustController.startSellQuery(tradeCallback,
				(TradeNormalEntrustView) entrustView, entrustView.getCode(),
				entrustView.getSelectedAccount(), entrustView.getMarketCode(),
				"8", entrustAmount);
	}

	@Override
	protected final void sendEntrust(RequestPacket request) {
		// The progress dialog is shown before the controller is configured, and the request
		// argument is not used; the fields are read from entrustView instead.
		showProgressDialog();
		entrustController.configureWithPriceType("8", entrustView.getMarketCode(),
				entrustView.getCode(), entrustView.getAmount(), "1", entrustView.getSelectedAccount());
		entrustController.setCallback(new DebtSwapCallback(this));
	}

}
