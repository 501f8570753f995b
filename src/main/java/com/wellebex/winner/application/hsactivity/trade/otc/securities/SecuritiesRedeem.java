/*
 * Handles fund redemption entry: it builds the form, queries product details and redeemable shares
 * when a code is entered, fills fields from the replies, and submits the redemption. A code of six
 * or more characters sends a product-info query and an enable-amount query through TradeRequests
 * on the shared handler. handleEvent routes each reply by function id and accepts two reply
 * formats per step: 10400 or 834007 for product info, 10451 or 834018 for shares, and 10413 or
 * 834012 for the order result. The page fields act as shared state: the TA number written by the
 * info reply is read back by onSubmit.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EnableAmountRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.trade.request.detail.SubscribeRequest;
import com.wellebex.product.request.AmountRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 基金赎回
 */
public class SecuritiesRedeem extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The label of the available-funds slot is replaced, and the amount label is set to the
		// redemption-amount string.
		FundOTCEntrustView view = new FundOTCEntrustView(getContext());
		view.setIntText(EntrustField.available_funds, R.string.available_share);//可赎回份额在可用资金处
		view.setIntText(EntrustField.mAmountLabel,R.string.redeem_amount);
		return view;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		// Only QUERY_CODE is handled; any other action leaves the page unchanged.
		switch (action) {
			case QUERY_CODE:
				String code = getEntrustPage().getFieldText(EntrustField.code);
				// A null code, or one shorter than six characters, sends nothing, so queries start
				// only once a full-length code is present.
				if (code != null && code.length() >= 6) {
					TradeRequests.queryProductInfo(code, getHandler());
					TradeRequests.queryEnableAmount(code, getHandler());

					// Clears the TA number of any previously queried product until the new info
					// reply writes one, so onSubmit cannot pair the new code with the old
					// product's TA number.
					getEntrustPage().setFieldText(EntrustField.prodta_no, null);
				}
				break;
		}
	}

	@Override
	public void handleEvent(ResponseMessage responseMessage) {
		// Each branch parses the payload with the request class that matches its function id; ids
		// with no branch are ignored.
		if (responseMessage.getFunctionId() == 10400) {
			ProdInfoRequest prodInfoRequest = new ProdInfoRequest(responseMessage.getData());

			// With zero or several rows the method returns before writing anything, so name, date,
			// yield and prodta_no keep their earlier values.
			if (prodInfoRequest.getRowCount() != 1) { //请求错误
				return;
			}

			getEntrustPage().setFieldText(EntrustField.name, prodInfoRequest.getProdName());
			getEntrustPage().setFieldText(EntrustField.date, prodInfoRequest.getProdDate());

			// The raw yield is scaled to a percentage: "0.035" becomes 3.5, which is passed to
			// formatAmount before "%" is appended. A blank value shows "0.00%".
			String yield = prodInfoRequest.getProdYield().trim();
			if (StringUtils.isEmpty(yield)) {
				yield = "0.00%";
			} else {
				yield = NumberFormatter.formatAmount(Double.parseDouble(yield) * 100) + "%";
			}
			getEntrustPage().setFieldText(EntrustField.yield, yield);
			getEntrustPage().setFieldText(EntrustField.prodta_no, prodInfoRequest.getProdTaNo());
		} else if (responseMessage.getFunctionId() == 834007) {
			ProductInfoRequest prodInfoRequest = new ProductInfoRequest(responseMessage.getData());

			if (prodInfoRequest.getRowCount() != 1) { //请求错误
				return;
			}

			getEntrustPage().setFieldText(EntrustField.name, prodInfoRequest.getProdName());
			getEntrustPage().setFieldText(EntrustField.date, prodInfoRequest.getProdDate());
			// Unlike the 10400 branch, this reply's yield is shown exactly as received, with no
			// scaling and no "%" added.
			getEntrustPage().setFieldText(EntrustField.yield, prodInfoRequest.getProdYield());
			getEntrustPage().setFieldText(EntrustField.prodta_no, prodInfoRequest.getProdTaNo());
		} else if (10451 == responseMessage.getFunctionId()) {
			FundEnableAmountRequest fundEnableAmountRequest = new FundEnableAmountRequest(responseMessage.getData());
			String enableAmount = fundEnableAmountRequest.getEnableAmount();
			// A missing or empty amount is shown as "0" instead of blank.
			if (TextUtils.isEmpty(enableAmount)) {
				enableAmount = "0";
			}
			getEntrustPage().setFieldText(EntrustField.available_shares, enableAmount); //可用份额
		} else if (834018 == responseMessage.getFunctionId()) {
			EnableAmountRequest enableAmountRequest = new EnableAmountRequest(responseMessage.getData());
			String enableAmount = enableAmountRequest.getEnableAmount();
			if (TextUtils.isEmpty(enableAmount)) {
				enableAmount = "0";
			}
			getEntrustPage().setFieldText(EntrustField.available_shares, enableAmount); //可用份额
		} else if (10413 == responseMessage.getFunctionId()) {
			AmountRequest amountRequest = new AmountRequest(responseMessage.getData());
			// The entrust number from the reply goes into a toast, then the main view is
			// refreshed.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + amountRequest.getEntrustNo());
			getEntrustPage().refreshMainView();
		} else if (834012 == responseMessage.getFunctionId()) {
			SubscribeRequest subscribeRequest = new SubscribeRequest(responseMessage.getData());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + subscribeRequest.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text covers only the code, name, date, yield and amount. Available
		// shares and the TA number are left out.
		return getEntrustPage().buildFieldSummary(new EntrustField[] { //
				EntrustField.code, //
				EntrustField.name, //
				EntrustField.date, //
				EntrustField.yield, //
				EntrustField.amount //
		});
	}

	@Override
	public void onSubmit() {
		// All three values are read from the page when the user submits. prodta_no holds whatever
		// the last product-info reply wrote, or the cleared value if that reply has not arrived.
		TradeRequests.submitRedeem(
			getEntrustPage().getFieldText(EntrustField.code),//产品代码
			getEntrustPage().getFieldText(EntrustField.prodta_no),
			getEntrustPage().getFieldText(EntrustField.amount), getHandler());
	}

	@Override
	public RequestPacket onListQuery() {
		// The "trade_otc_aisle" preference picks the list packet. Only the exact value "ifs"
		// selects EnableAmountRequest; every other value selects FundEnableAmountRequest.
		String aisle = WinnerApplication2.getInstance().getPreferences().getValue("trade_otc_aisle");
		if (aisle.equals("ifs"))
			return new EnableAmountRequest();//接口 834018
		else
			return new FundEnableAmountRequest(); //接口 10451
	}

	@Override
	public String getListParam() {
		// Rows of the list query are keyed by their prod_code column.
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		// Returns false for every product, so this business never asks for the contract check.
		return false;
	}
}
