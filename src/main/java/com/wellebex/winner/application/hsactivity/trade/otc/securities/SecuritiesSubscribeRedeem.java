/*
 * Handles reserved fund redemption entry. Entering a code of six or more characters sends a
 * product-type query (10070) and an enable-amount query (10451) together. The type reply fills
 * product details and the TA number, then sends a product-info query (10400) whose reply sets the
 * requested date. The share reply fills available shares, and the 10073 reply reports the
 * submitted order. onSubmit reads back the code, TA number, share amount and requested date from
 * the page fields written by these replies.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.product.request.ReserveRedeemRequest;
import com.wellebex.product.request.FundClientRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.product.request.ProdTypeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCSubEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SecuritiesSubscribeRedeem extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesSubscribeRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCSubEntrustView view = new FundOTCSubEntrustView(getContext());

		// Shows the available-shares field under the available-share label and relabels the amount
		// as a redemption quantity, with the amount field's input mode set through setInputMode.
		view.setIntText(EntrustField.available_shares, R.string.available_share);
		view.setIntText(EntrustField.amount, R.string.redeem_amount);
		view.setInputMode(EntrustField.amount);
		return view;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
			case QUERY_CODE:
				String code = getEntrustPage().getFieldText(EntrustField.code);
				// A null code, or one shorter than six characters, sends no query.
				if (code != null && code.length() >= 6) {
					TradeRequests.queryProductType(code, getHandler());
					TradeRequests.queryEnableAmount(code, getHandler());
					// Clears the previous TA number until the type reply supplies the new
					// product's value.
					getEntrustPage().setFieldText(EntrustField.prodta_no, null);
				}
				break;
		}
	}

	@Override
	public void handleEvent(ResponseMessage responseMessage) {
		if (responseMessage.getFunctionId() == 10070) {
			ProdTypeQueryRequest prodTypeQueryRequest = new ProdTypeQueryRequest(responseMessage.getData());

			// With zero or several rows, nothing is written and no open-date query is sent.
			if (prodTypeQueryRequest.getRowCount() != 1) { //请求错误
				return;
			}

			getEntrustPage().setFieldText(EntrustField.name, prodTypeQueryRequest.getProdName());
			getEntrustPage().setFieldText(EntrustField.date, prodTypeQueryRequest.getProdDate());

			// Scales the yield to a percentage: "0.05" gives 5.0, which formatAmount formats
			// before "%" is appended. A blank yield shows "0.00%".
			String yield = prodTypeQueryRequest.getProdYield().trim();
			if (StringUtils.isEmpty(yield)) {
				yield = "0.00%";
			} else {
				yield = NumberFormatter.formatAmount(Double.parseDouble(yield) * 100) + "%";
			}
			getEntrustPage().setFieldText(EntrustField.yield, yield);
			getEntrustPage().setFieldText(EntrustField.prodta_no, prodTypeQueryRequest.getProdTaNo());

			String code = getEntrustPage().getFieldText(EntrustField.code);
			// A code of 6 or more characters triggers the open-date query, as it does the type
			// and share queries.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryProductInfo(code, getHandler());
			}
		} else if (responseMessage.getFunctionId() == 10400) {
			ProdInfoRequest prodInfoRequest = new ProdInfoRequest(responseMessage.getData());

			// A reply that is not exactly one row is handled like an unset date, except that the
			// field is not disabled again.
			if (prodInfoRequest.getRowCount() != 1) { //请求错误
				StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
				getEntrustPage().setFieldText(EntrustField.hope_date, "--");
				return;
			}

			String prod_open_date = prodInfoRequest.getString("prod_open_date");

			// A null or "0" open date means no date is set: a toast appears and "--" is shown
			// instead.
			if (prod_open_date != null && !prod_open_date.equals("0")) {
				getEntrustPage().setFieldText(EntrustField.hope_date, prod_open_date);
			} else {
				StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
				getEntrustPage().setFieldText(EntrustField.hope_date, "--");
			}
			getEntrustPage().getFieldView(EntrustField.hope_date).setEnabled(false);
		} else if (10451 == responseMessage.getFunctionId()) {
			FundEnableAmountRequest fundEnableAmountRequest = new FundEnableAmountRequest(responseMessage.getData());
			String enableAmount = fundEnableAmountRequest.getEnableAmount();
			// An empty amount is shown as "0" shares.
			if (TextUtils.isEmpty(enableAmount)) {
				enableAmount = "0";
			}

			getEntrustPage().setFieldText(EntrustField.available_shares, enableAmount); //可用份额
		} else if (10073 == responseMessage.getFunctionId()) {
			ReserveRedeemRequest reserveRedeemRequest = new ReserveRedeemRequest(responseMessage.getData());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + reserveRedeemRequest.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The summary adds the requested date after the amount, so the user confirms the date that
		// will be submitted.
		return getEntrustPage().buildFieldSummary(new EntrustField[] { //
				EntrustField.code, //
				EntrustField.name, //
				EntrustField.date, //
				EntrustField.yield, //
				EntrustField.amount, //
				EntrustField.hope_date, //
		});
	}

	@Override
	public void onSubmit() {
		// The requested date is sent as it stands in the field, which may be "--" after a failed
		// or empty open-date reply.
		TradeRequests.submitSubscribeRedeem(
			getEntrustPage().getFieldText(EntrustField.code),//产品代码
			getEntrustPage().getFieldText(EntrustField.prodta_no),
			getEntrustPage().getFieldText(EntrustField.amount),//赎回份额
			getEntrustPage().getFieldText(EntrustField.hope_date),//申请日期
		getHandler());
	}

	@Override
	public RequestPacket onListQuery() {
		// The list query uses FundClientRequest with no parameters set.
		return new FundClientRequest();
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		// Returns false, so this business never asks for the contract check.
		return false;
	}

}
