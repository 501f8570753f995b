/*
 * Purchases a bank product by reusing BankSubscription's form, product lookup and available-funds
 * handling. The amount field is relabelled as a purchase amount. onSubmit sends a purchase request
 * built from the code, prodta_no and amount fields. handleEvent lets the parent handle every
 * response first, then toasts the serial number and refreshes the form when a 10312 reply arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.fund.product.request.EntrustBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 银行信息申购<br>
 * 10312
 * 
 *
 */
public class BankPurchase extends BankSubscription {

	public BankPurchase(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The cast holds because BankSubscription.onCreateEntrustMain returns a
		// FundOTCEntrustView, and calling it keeps the code prefilled from the intent.
		FundOTCEntrustView entrustMainView = (FundOTCEntrustView) super.onCreateEntrustMain();		
		entrustMainView.setIntText(EntrustField.amount, R.string.purchase_amount);
		return entrustMainView;
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		// Calling super first keeps the parent's handling of 10300, 405 and 10311 replies for this
		// screen.
		super.handleEvent(msg);
		if (10312 == msg.getFunctionId()) {
			EntrustBalanceRequest request = new EntrustBalanceRequest(msg.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + request.getSerialNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public void onSubmit() {
		TradeRequests.requestBankPurchase(
				getEntrustPage().getFieldText(EntrustField.code), 
				getEntrustPage().getFieldText(EntrustField.prodta_no), 
				getEntrustPage().getFieldText(EntrustField.amount),
				getHandler());
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

}
