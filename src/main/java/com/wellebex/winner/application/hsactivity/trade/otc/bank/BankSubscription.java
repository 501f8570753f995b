/*
 * Drives the bank product subscription form, which BankPurchase also extends. The code can be
 * prefilled from the intent's finance_code. Entering a code of six or more characters queries
 * product details (10300), and a single-row reply fills the name, end date, formatted yield,
 * purchaseamountlable, risk level, e-contract fields and prodta_no. Asking for available funds
 * sends a query whose 405 reply fills available_funds. onSubmit sends code, prodta_no and the
 * mAmountLabel field, and a 10311 reply toasts the serial number and refreshes the form.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.Intent;
import android.text.Selection;
import android.widget.EditText;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.fund.product.request.EntrustBalanceQuery;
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

/**
 * 银行信息认购、认购委托以及申购<br>
 * 10300 -> 10311
 * 
 *
 */
public class BankSubscription extends EntrustBusiness implements EntrustBusinessCallback {

	public BankSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}

	/**
	 * 创建委托界面 VIEW
	 */
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView entrustMainView = new FundOTCEntrustView(getContext());
		Intent intent = getEntrustPage().getIntent();
		// If the intent is absent, nothing is prefilled. If it lacks finance_code, setText
		// receives null and the cursor is left where it was.
		if (intent != null) {
			String finance_code = intent.getStringExtra("finance_code");
			entrustMainView.findTextView(EntrustField.code).setText(finance_code);
			// Moves the cursor to the end of the prefilled code; for example, a six-character code
			// puts it at index 6. The cast assumes the code view is an EditText.
			if (finance_code != null) Selection.setSelection(
					((EditText) entrustMainView.findTextView(EntrustField.code)).getText(), finance_code.length());
		}
		return entrustMainView;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String fundCode = getEntrustPage().getFieldText(EntrustField.code);
			// A null code or one shorter than six characters sends nothing. prodta_no is cleared
			// right after sending, so an old value is not submitted before the new product reply
			// arrives.
			if (fundCode != null && fundCode.length() >= 6) {
				TradeRequests.queryBankProduct(fundCode, getHandler());
				getEntrustPage().setFieldText(EntrustField.prodta_no, (String) null);
			}
			break;
		case QUERY_AVAILABLE_FUNDS:
			TradeRequests.queryAvailableFunds("0", getHandler());
			break;
		}
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		if (msg.getFunctionId() == 10300) {
			ProdDetailRequest response = new ProdDetailRequest(msg.getMessageBody());
			// Any row count other than one leaves every form field unchanged.
			if (response.getRowCount() != 1) {
				return;
			}
			getEntrustPage().setFieldText(EntrustField.name, response.getProdName());
			getEntrustPage().setFieldText(EntrustField.date, response.getProdEndDate());
			getEntrustPage().setFieldText(EntrustField.yield,	StringUtils.formatYield(response.getProdpreRatio()));
			getEntrustPage().setFieldText(EntrustField.purchaseamountlable, response.getMinShare2());
			getEntrustPage().setFieldText(EntrustField.prodrisk_level, response.getProdriskLevel());
			getEntrustPage().setFieldText(EntrustField.econtract_flag, response.getEcontractFlag());
			getEntrustPage().setFieldText(EntrustField.econtract_content, response.getEcontractContent());
			getEntrustPage().setFieldText(EntrustField.prodta_no, response.getProdtaNo());
		} else if (405 == msg.getFunctionId()) {
			AssetBalanceRequest balanceRequest = new AssetBalanceRequest(msg.getMessageBody());
			// A balance reply with no rows leaves available_funds as it was.
			if (balanceRequest.getRowCount() <= 0) {
				return;
			}
			getEntrustPage().setFieldText(EntrustField.available_funds, balanceRequest.getEnableBalance());
		} else if (10311 == msg.getFunctionId()) {
			EntrustBalanceQuery result = new EntrustBalanceQuery(msg.getMessageBody());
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
		// The summary lists mAmountLabel, the same field this class's onSubmit sends, so the
		// confirmed amount matches the submitted one.
		return getEntrustPage().buildFieldSummary(new EntrustField[]{EntrustField.code, EntrustField.name, EntrustField.date, EntrustField.yield, EntrustField.mAmountLabel});
	}

	@Override
	public void onSubmit() {
		TradeRequests.requestBankSubscription(
				getEntrustPage().getFieldText(EntrustField.code),
				getEntrustPage().getFieldText(EntrustField.prodta_no),
				getEntrustPage().getFieldText(EntrustField.mAmountLabel),
				getHandler());
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

}
