/*
 * Provides a normal entrust form for debt repurchase that inflates its own layout, hides the price
 * row and reports the price as always valid. After a stock is resolved, it sends an
 * AssetBalanceRequest with money type "0" through TradeRequests, using networkListener. When a
 * response with function id 405 arrives, the enable balance is handed back through
 * networkListener.post inside a DebtSetTextRunnable. clear also blanks moneyView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class DebtRepurchaseTradeNormalEntrustView extends TradeNormalEntrustView {

	public DebtRepurchaseTradeNormalEntrustView(Context context) {
		super(context);
	}
	
	public DebtRepurchaseTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DebtRepurchaseTradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected final void initView(Context context) {
		// Inflation must come before initViews because initViews looks up money_tv and priceRow by
		// id.
		inflate(context, R.layout.trade_debt_repurchase_entrust_view, this);
		initViews();
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		moneyView = (TextView) findViewById(R.id.money_tv);
		findViewById(R.id.priceRow).setVisibility(View.GONE);
	}
	
	@Override
	public final boolean checkPrice() {
		return true;
	}
	
	@Override
	public final void clear(boolean clearCode) {
		super.clear(clearCode);
		moneyView.setText("");
	}
	
	@Override
	protected final void onStockResolved() {
		super.onStockResolved();
		// The balance query starts only after the base class has handled stock resolution.
		AssetBalanceRequest assetBalanceRequest = new AssetBalanceRequest();
		assetBalanceRequest.setMoneyType("0");
		TradeRequests.sendRequest(assetBalanceRequest, networkListener);
	}
	
	@Override
	protected final void onMessage(ResponseMessage response) {
		// Only function id 405 is handled; every other response is ignored.
		switch (response.getFunctionId()) {
		case 405://资金查询
			AssetBalanceRequest assetBalanceRequest = new AssetBalanceRequest(response.getBody());
			String enableMoney = assetBalanceRequest.getEnableBalance();
			// The text is not set here directly; it travels to the view in a DebtSetTextRunnable
			// posted on networkListener.
			networkListener.post(new DebtSetTextRunnable(this, enableMoney));
			break;
		}
	}
	
	/**
	 * Shows the enable balance from the 405 response; clear empties it.
	 */
	TextView moneyView;
}
