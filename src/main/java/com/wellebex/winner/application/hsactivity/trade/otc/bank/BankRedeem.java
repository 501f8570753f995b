/*
 * Redeems bank product shares through an entrust form. Entering a code of at least six characters
 * sends two queries: the product detail reply (10300) fills the name, end date, yield and
 * prodta_no, and the share reply (10351) fills the available shares. onSubmit sends code,
 * prodta_no, allot_no and amount as a redeem request. A 10313 reply toasts the serial number and
 * refreshes the form. The confirm message summarises code, name, date, yield and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.AllotRequest;
import com.wellebex.fund.product.request.EnableAmountRequest;
import com.wellebex.fund.product.request.ProdDetailRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 银行信息赎回业务<br>
 * 10300 -> 10351 -> 10313
 * 
 *
 */
public class BankRedeem extends EntrustBusiness implements EntrustBusinessCallback {

	public BankRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// Unlike BankSubscription, no code is prefilled from the intent; only the available-share
		// and amount labels are set.
		FundOTCEntrustView entrustMainView = new FundOTCEntrustView(getContext());
		entrustMainView.setIntText(EntrustField.available_shares, R.string.available_share);
		entrustMainView.setIntText(EntrustField.amount, R.string.redeem_amount);
		return entrustMainView;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String fundCode = getEntrustPage().getFieldText(EntrustField.code);
			// A null code or one shorter than six characters sends nothing. For example, "12345"
			// triggers no query, while "123456" sends both the product and the share query.
			if (fundCode != null && fundCode.length() >= 6) {
				TradeRequests.queryBankProduct(fundCode, getHandler());
				TradeRequests.queryBankShare(fundCode, getHandler());
				// prodta_no is cleared right after sending, so a value left from the previous code
				// is not submitted before the 10300 reply fills it again.
				getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
			}
			break;
		}
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		// Only the three function ids below are acted on, and any other response is ignored.
		// Unlike BankPurchase, super.handleEvent is not called here.
		if (msg.getFunctionId() == 10300) {
			ProdDetailRequest response = new ProdDetailRequest(msg.getMessageBody());
			// Zero or several matching rows leave the form untouched, so the fields keep whatever
			// they showed before.
			if (response.getRowCount() != 1) {
				return;
			}
			getEntrustPage().setFieldText(EntrustField.name, response.getProdName());
			getEntrustPage().setFieldText(EntrustField.date, response.getProdEndDate());
			// The ratio is set as received, whereas BankSubscription passes it through
			// StringUtils.formatYield first.
			getEntrustPage().setFieldText(EntrustField.yield, response.getProdpreRatio());
			
			getEntrustPage().setFieldText(EntrustField.prodta_no, response.getProdtaNo());
		} else if (10351 == msg.getFunctionId()) {
			EnableAmountRequest request = new EnableAmountRequest(msg.getMessageBody());
			String enableAmount = request.getEnableAmount();
			// An empty or null enable amount is shown as "0".
			enableAmount = TextUtils.isEmpty(enableAmount) ? "0" : enableAmount;
			getEntrustPage().setFieldText(EntrustField.available_shares, enableAmount);
		} else if (10313 == msg.getFunctionId()) {
			AllotRequest result = new AllotRequest(msg.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + result.getSerialNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return "";
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code, EntrustField.name, EntrustField.date, EntrustField.yield, EntrustField.amount});
	}

	@Override
	public void onSubmit() {
		TradeRequests.requestBankRedeem(
				getEntrustPage().getFieldText(EntrustField.code),
				getEntrustPage().getFieldText(EntrustField.prodta_no),
				getEntrustPage().getFieldText(EntrustField.allot_no),
				getEntrustPage().getFieldText(EntrustField.amount),
				getHandler());
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
