/*
 * Runs the intention-buy form for OTC securities, which sends a contact name and phone along with
 * the order. A focus listener created once in the constructor is attached to both contact fields
 * when the view is built. On VIEW_INIT the form is filled in from a product packet left by
 * ActivityJumper, and that packet is then cleared. The amount query and the submission both use
 * property HB0, and replies are sorted by function ID in the same way as in SecuritiesDefiniteBuy.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EntrustPriceRequest;
import com.wellebex.trade.request.detail.EntrustRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.product.request.EnableBuyAmountRequest;
import com.wellebex.product.request.EntrustAmountRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.OtcSecuBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

public class SecuritiesIntentionBuy extends EntrustBusiness implements EntrustBusinessCallback {

	/**
	 * One listener shared by the relationName and relationTel fields.
	 */
	View.OnFocusChangeListener focusChangeListener;

	public SecuritiesIntentionBuy(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
		// Must exist before onCreateEntrustMain runs, because that method attaches it to the
		// contact fields.
		focusChangeListener = new SecuritiesIntentionBuyFocusListener(this);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		getEntrustPage().setSubmitButton(0, "买入");
		OtcSecuBuyEntrustView entrustView = new OtcSecuBuyEntrustView(getContext());
		// Both contact fields get the same listener instance.
		entrustView.findTextView(EntrustField.relationName).setOnFocusChangeListener(focusChangeListener);
		entrustView.findTextView(EntrustField.relationTel).setOnFocusChangeListener(focusChangeListener);
		return entrustView;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public RequestPacket onListQuery()
	{
		// The "ifs" OTC channel uses its own product request
		if(WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			return new ProductInfoRequest();
		} else {
			// Unlike the definite buy and sale forms, the branch for other channels here returns
			// FundEnableAmountRequest.
			FundEnableAmountRequest request = new FundEnableAmountRequest();
			return request;
		}
	}


	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public View onCreateEntrustViews() {
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if(action == EntrustAction.VIEW_INIT) {
			// Prefill the form from a product passed in by the previous screen
			RequestPacket packet = ActivityJumper.getPendingNode();
			// With no pending packet, the fields are left as they are.
			if(packet != null)
			{
				String code = packet.getString("prod_code");
				getEntrustPage().setFieldText(EntrustField.code, code);
				getEntrustPage().setFieldText(EntrustField.name, packet.getString("prod_name"));
				getEntrustPage().setFieldText(EntrustField.relationName, packet.getString("relation_name"));
				getEntrustPage().setFieldText(EntrustField.relationTel, packet.getString("relation_tel"));
			}
			// Cleared whether or not a packet was found, after its fields have been copied.
			ActivityJumper.clearPendingNode();
		} else if (action == EntrustAction.QUERY_CODE) {
			// Copies the product name from the row returned by the code query.
			getEntrustPage().setFieldText(EntrustField.name, getEntrustPage().getQueryResult().getString("prod_name"));
		} else if (action == EntrustAction.QUERY_AVAILABLE_FUNDS) {
			TradeRequests.queryAvailableFunds("0", getHandler());
		} else if (action == EntrustAction.QUERY_AVAILABLE_BUY_AMOUNT) {
			String code = getEntrustPage().getFieldText(EntrustField.code);
			// The market number comes from the form's prodta_no field here, not from the query
			// result as in the definite buy form.
			String market_no = getEntrustPage().getFieldText(EntrustField.prodta_no);
			String entrust_prop = "HB0";
			// Sends the current price field, the code, that market number and property HB0.
			TradeRequests.queryEnableBuyAmount(getEntrustPage().getFieldText(EntrustField.price), code, market_no, entrust_prop, getHandler());
		}
	}

	@Override
	public void handleEvent(ResponseMessage event) {
		// 10491 and 834023 each fill available_buy_amount through their own parser class, and
		// 10492 and 834024 each confirm a submission; other IDs are ignored.
		if (405 == event.getFunctionId()) {
			AssetBalanceRequest request = new AssetBalanceRequest(event.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.available_funds, request.getEnableBalance());
		} else if(10491 == event.getFunctionId()) {
			EnableBuyAmountRequest request = new EnableBuyAmountRequest(event.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.available_buy_amount, request.getEnableAmount());
		} else if (834023 == event.getFunctionId()) {
			EntrustPriceRequest request = new EntrustPriceRequest(event.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.available_buy_amount, request.getEnableAmount());
		} else if(10492 == event.getFunctionId()) {
			EntrustAmountRequest request = new EntrustAmountRequest(event.getMessageBody());
			// Shows the entrust number from the reply, then refreshes the main view.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + request.getEntrustNo());
			getEntrustPage().refreshMainView();
		} else if(834024 == event.getFunctionId()) {
			EntrustRequest request = new EntrustRequest(event.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + request.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public void onSubmit() {
		String code = getEntrustPage().getFieldText(EntrustField.code);
		// The contact name and phone are read at submit time, so edits made after prefill are the
		// ones sent.
		String relationName = getEntrustPage().getFieldText(EntrustField.relationName);
		String relationTel = getEntrustPage().getFieldText(EntrustField.relationTel);
		String volume = getEntrustPage().getFieldText(EntrustField.amount);
		String entrust_prop = "HB0";
		// Seat, protocol and market number are sent as empty strings; price, volume and code come
		// from the form, and the contact name and phone go into the slots the definite forms leave
		// empty.
		TradeRequests.submitOtcEntrust("", "", getEntrustPage().getFieldText(EntrustField.price), volume, code, "",
				entrust_prop, relationName, relationTel, "", getHandler());
	}
}
