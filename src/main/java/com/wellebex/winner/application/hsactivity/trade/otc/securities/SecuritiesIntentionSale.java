/*
 * Drives an OTC securities sell form on a WinnerTradeEntrustPage. It builds the sell view,
 * prefills it from a pending packet or fills in the product name after a code lookup, asks for the
 * sellable amount, and submits the sale. The parent EntrustBusiness calls the overridden hooks.
 * Replies to requests sent with getHandler() come back through handleEvent, which writes the
 * available amount or reports the entrust number. The trade_otc_aisle preference decides which
 * list query is used.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EntrustRequest;
import com.wellebex.trade.request.detail.ProdPropRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.product.request.EnableAmountRequest;
import com.wellebex.product.request.EntrustAmountRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.OtcSecuSellEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

public class SecuritiesIntentionSale extends
		EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesIntentionSale(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	/**
	 * One listener instance, built with this business, is shared by both contact fields wired up
	 * in onCreateEntrustMain.
	 */
	View.OnFocusChangeListener mFocusChangeListener = new SecuritiesIntentionSaleFocusListener(this);

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {

		// Sets the page's submit button label before the sell view is created.
		getEntrustPage().setSubmitButton(1, "卖出");

		OtcSecuSellEntrustView view = new OtcSecuSellEntrustView(getContext());

		view.findTextView(EntrustField.relationName).setOnFocusChangeListener(mFocusChangeListener);
		view.findTextView(EntrustField.relationTel).setOnFocusChangeListener(mFocusChangeListener);

		return view;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {

		if (action == EntrustAction.VIEW_INIT) {
			// When a pending packet exists, its product code, name, price, amount and contact
			// values fill the form. The sellable amount is then queried at once with an empty TA
			// number, because no lookup result exists yet.
			RequestPacket pending_packet = ActivityJumper.getPendingNode();

			if (pending_packet != null) {
				String prod_code = pending_packet.getString("prod_code");

				getEntrustPage().setFieldText(EntrustField.code, prod_code);
				getEntrustPage().setFieldText(EntrustField.name, pending_packet.getString("prod_name"));
				getEntrustPage().setFieldText(EntrustField.price, pending_packet.getString("entrust_price"));
				getEntrustPage().setFieldText(EntrustField.amount, pending_packet.getString("entrust_amount"));
				getEntrustPage().setFieldText(EntrustField.relationName, pending_packet.getString("relation_name"));
				getEntrustPage().setFieldText(EntrustField.relationTel, pending_packet.getString("relation_tel"));

				TradeRequests.queryOtcEnableAmount(prod_code, "", "HS0", getHandler());
			}
			// Cleared whether or not a packet was found, so a later VIEW_INIT does not refill the
			// form with the same values.
			ActivityJumper.clearPendingNode();

		} else if (action == EntrustAction.QUERY_CODE) {
			// Without a lookup result there is no name or prodta_no to use, so nothing changes.
			if (getEntrustPage().getQueryResult() == null) {
				return;
			}
			getEntrustPage().setFieldText(EntrustField.name, getEntrustPage().getQueryResult().getString("prod_name"));
			String code = getEntrustPage().getFieldText(EntrustField.code);
			if (code == null) {
				return;
			}
            // Codes shorter than six characters fill the name but send no query. For example,
            // 12345 (length 5) stops here, while 123456 queries the amount with the lookup
            // result's prodta_no.
            if(code.length()<6){
                return;
            }
			TradeRequests.queryOtcEnableAmount(getEntrustPage().getFieldText(
					EntrustField.code), getEntrustPage().getQueryResult()
					.getString("prodta_no"), "HS0", getHandler());
		}
	}

	@Override
	public void handleEvent(ResponseMessage message) {

		// The 10490 and 834022 replies both end in the available sale amount field but are read
		// with different packet classes. The 10492 and 834024 replies both show the entrust number
		// and then refresh the main view.
		if (10490 == message.getFunctionId()) {
			EnableAmountRequest enable = new EnableAmountRequest(message.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.available_sale_amount,
					enable.getEnableAmount());
		}else if(834022 == message.getFunctionId()){
			ProdPropRequest enable = new ProdPropRequest(message.getMessageBody());
			
			getEntrustPage().setFieldText(EntrustField.available_sale_amount,
					enable.getEnableAmount());
		} else if (10492 == message.getFunctionId()) {
			EntrustAmountRequest amount = new EntrustAmountRequest(message.getMessageBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + amount.getEntrustNo());
			getEntrustPage().refreshMainView();
		} else if (834024 == message.getFunctionId()) {
			EntrustRequest amount = new EntrustRequest(message.getMessageBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + amount.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public View onCreateEntrustViews() {
		return null;
	}

	@Override
	public void onSubmit() {
		// Reads the five form values at submit time and sends them with empty strings in the other
		// positions and the same HS0 value the amount queries use; the reply arrives in
		// handleEvent.
		String code = getEntrustPage().getFieldText(EntrustField.code);
		String relationName = getEntrustPage().getFieldText(EntrustField.relationName);
		String relationTel = getEntrustPage().getFieldText(EntrustField.relationTel);
		String price = getEntrustPage().getFieldText(EntrustField.price);
		String amount = getEntrustPage().getFieldText(EntrustField.amount);

		TradeRequests.otcEntrust("", "", price, amount, code, "", "HS0",
				relationName, relationTel, "", getHandler());
	}

	@Override
	public RequestPacket onListQuery() {
		// An aisle setting of ifs selects ProductInfoRequest; any other value selects
		// FundEnableAmountRequest.
		if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			return new ProductInfoRequest();
		}
		return new FundEnableAmountRequest();

	}

	@Override
	public String getListParam() {
		// Names prod_code, the same key read from the pending packet in onEntrustViewAction.
		return "prod_code";
	}
}
