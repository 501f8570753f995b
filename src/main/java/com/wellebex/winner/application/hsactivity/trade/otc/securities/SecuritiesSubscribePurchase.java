/*
 * Handles fund subscription entry through a chain of queries that all reply to one handler.
 * Entering a code of six or more characters sends a product-type query (10070). Its reply fills
 * name, date, yield, TA number, e-contract fields and risk level, then sends a product-info query
 * (10400) whose reply sets the expected date. A separate QUERY_AVAILABLE_FUNDS action fills
 * available funds from the 405 reply, and the 10072 reply confirms a submitted order. The product
 * list is restricted to product type "5", and its rows are passed through handleTradeQuery, which
 * looks at each row's en_allow_busin column.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.product.request.EntrustBalanceRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.product.request.ProdTypeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.business.EntrustBusinessListener;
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

/**
 * 场内基金申购
 * 
 */
public class SecuritiesSubscribePurchase extends EntrustBusiness implements EntrustBusinessListener {

	public SecuritiesSubscribePurchase(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCSubEntrustView view = new FundOTCSubEntrustView(getContext());
		// Relabels the amount field as a purchase amount. The expected date starts as "--" and is
		// not editable, because it is filled only from the open-date reply.
		view.setIntText(EntrustField.amount, R.string.purchase_amount);
		view.setText(EntrustField.hope_date, "--");
		view.findTextView(EntrustField.hope_date).setEnabled(false);
		return view;
	}

	@Override
	public void handleEvent(ResponseMessage responseMessage) {
		// Function ids without a branch are ignored.
		if (responseMessage.getFunctionId() == 10070) {
			ProdTypeQueryRequest prodTypeQueryRequest = new ProdTypeQueryRequest(responseMessage.getData());

			// Anything other than exactly one row leaves all fields unchanged and skips the
			// follow-up open-date query.
			if (prodTypeQueryRequest.getRowCount() != 1) { //请求错误
				return;
			}

			getEntrustPage().setFieldText(EntrustField.name, prodTypeQueryRequest.getProdName());
			getEntrustPage().setFieldText(EntrustField.date, prodTypeQueryRequest.getProdDate());

			// The yield is scaled to a percentage: "0.035" gives 3.5, which formatAmount formats
			// before "%" is appended. A blank yield shows "0.00%".
			String yield = prodTypeQueryRequest.getProdYield().trim();
			if (StringUtils.isEmpty(yield)) {
				yield = "0.00%";
			} else {
				yield = NumberFormatter.formatAmount(Double.parseDouble(yield) * 100) + "%";
			}
			getEntrustPage().setFieldText(EntrustField.yield, yield);
			getEntrustPage().setFieldText(EntrustField.prodta_no, prodTypeQueryRequest.getProdTaNo());

			// The e-contract flag, e-contract content and risk level come straight from the
			// reply's columns and are stored on the page for later use.
			getEntrustPage().setFieldText(EntrustField.econtract_flag, prodTypeQueryRequest.getString("econtract_flag"));
			getEntrustPage().setFieldText(EntrustField.econtract_content, prodTypeQueryRequest.getString("econtract_content"));
			getEntrustPage().setFieldText(EntrustField.prodrisk_level, prodTypeQueryRequest.getProdRiskLevel());

			// The code is read again from the page, so the open-date query uses the current field
			// value, which may differ from the value that started the type query.
			String code = getEntrustPage().getFieldText(EntrustField.code);
			// A code of 6 or more characters triggers the open-date query, as it does the type
			// query.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryProductInfo(code, getHandler());
			}
		} else if (responseMessage.getFunctionId() == 10400) {
			ProdInfoRequest prodInfoRequest = new ProdInfoRequest(responseMessage.getData());

			// Zero or several rows are treated the same as a missing open date: a toast appears
			// and the date shows "--". This path returns before the field is disabled again.
			if (prodInfoRequest.getRowCount() != 1) { //请求错误
				StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
				getEntrustPage().setFieldText(EntrustField.hope_date, "--");
				return;
			}

			String prod_open_date = prodInfoRequest.getString("prod_open_date");

			// An open date of null or "0" counts as not set. Any other string is shown unchanged
			// as the expected date.
			if (prod_open_date != null && !prod_open_date.equals("0")) {
				getEntrustPage().setFieldText(EntrustField.hope_date, prod_open_date);
			} else {
				StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
				getEntrustPage().setFieldText(EntrustField.hope_date, "--");
			}
			getEntrustPage().getFieldView(EntrustField.hope_date).setEnabled(false);
		} else if (responseMessage.getFunctionId() == 405) {
			AssetBalanceRequest assetBalanceRequest = new AssetBalanceRequest(responseMessage.getData());
			// An empty balance reply leaves the available-funds field as it was.
			if (assetBalanceRequest.getRowCount() > 0) {
				getEntrustPage().setFieldText(EntrustField.available_funds, assetBalanceRequest.getAvailableFunds());
			}
		} else if (10072 == responseMessage.getFunctionId()) {
			EntrustBalanceRequest entrustBalanceRequest = new EntrustBalanceRequest(responseMessage.getData());
			// The toast carries the entrust number from the reply, and the form is then refreshed.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + entrustBalanceRequest.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public void onSubmit() {
		// The expected date is sent as it stands in the field, so "--" is sent when no open date
		// was found.
		TradeRequests.submitSubscribePurchase(
			getEntrustPage().getFieldText(EntrustField.code),//产品代码
			getEntrustPage().getFieldText(EntrustField.prodta_no),
			getEntrustPage().getFieldText(EntrustField.amount), //申购金额
			getEntrustPage().getFieldText(EntrustField.hope_date), //预期日期
		getHandler());
	}

	@Override
	public RequestPacket onListQuery() {
		// The product list is limited to products whose type is "5".
		ProdTypeQueryRequest request = new ProdTypeQueryRequest();
		request.setProdType("5");
		return request;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().buildFieldSummary(new EntrustField[] { //
				EntrustField.code, //
				EntrustField.name, //
				EntrustField.date, //
				EntrustField.yield, //
				EntrustField.available_funds, //
				EntrustField.amount //
		});
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
			case QUERY_CODE:
				String code = getEntrustPage().getFieldText(EntrustField.code);
				if (code != null && code.length() >= 6) {
					// Only the type query is sent here; the open-date query waits for its reply.
					// The TA number is cleared until that reply refills it.
					TradeRequests.queryProductType(code, getHandler());

					getEntrustPage().setFieldText(EntrustField.prodta_no, null);
				}
				break;
			case QUERY_AVAILABLE_FUNDS:
				// Queries available funds with the argument "0"; the reply comes back as function
				// id 405.
				TradeRequests.queryAvailableFunds("0", getHandler());
				break;
		}
	}

	@Override
	public MultiRecordResponse handleTradeQuery(MultiRecordResponse multiRecordResponse) {
		// Moves the cursor back to the start before the rows are walked by index.
		multiRecordResponse.rewind();
		// 判断en_allow_busin 中是否包含 49021 如果不包含需要去除该条记录
		for (int i = 0; i < multiRecordResponse.getRowCount(); i++) {
			multiRecordResponse.setRowIndex(i);
			// Rows with an empty en_allow_busin value skip the "49021" test entirely.
			if (multiRecordResponse.getString("en_allow_busin").length() != 0) {
				if (!multiRecordResponse.getString("en_allow_busin").contains("49021")) {
					multiRecordResponse.isNullAt(i);
					i--;
				}
			}
		}
		return multiRecordResponse;
	}

	@Override
	public boolean checkEtcContract() {
		// Returns false, so this business never asks for the contract check.
		return false;
	}

}
