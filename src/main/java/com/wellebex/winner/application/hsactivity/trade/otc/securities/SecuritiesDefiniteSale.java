/*
 * Runs the sell order form for OTC securities, as the counterpart of SecuritiesDefiniteBuy. It
 * builds the sale entry view and chooses the product-list request from the configured OTC channel.
 * Choosing a product fills its name, and for a code of six or more characters it also requests the
 * sellable amount, whose 10490 or 834022 reply fills available_sale_amount. Submission sends
 * property 1S0, and a 10492 or 834024 reply ends in a toast and a view refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EntrustRequest;
import com.wellebex.trade.request.detail.ProdPropRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.product.request.EnableAmountRequest;
import com.wellebex.product.request.EntrustAmountRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteSaleEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class SecuritiesDefiniteSale extends EntrustBusiness implements EntrustBusinessCallback
{

	public SecuritiesDefiniteSale(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// Index 1 with the sell label, where the buy form uses index 0.
		getEntrustPage().setSubmitButton(1, "卖出");
		return new ThridMarketDefiniteSaleEntrustView(getContext());
	}

	@Override
	public String getListParam() {
		// Column name given to the base class for the product list.
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		// Returning false keeps the contract check off for this form.
		return false;
	}

	@Override
	public RequestPacket onListQuery()
	{
		// The "ifs" OTC channel uses its own product request
		if(WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			// Any other value of trade_otc_aisle takes the ProdInfoRequest branch below.
			return new ProductInfoRequest();
		} else {
			ProdInfoRequest info = new ProdInfoRequest();
			return info;
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Returns null, so no confirmation text is supplied.
		return null;
	}

	@Override
	public View onCreateEntrustViews() {
		// Returns null: nothing is added beyond the main entrust view.
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (action == EntrustAction.QUERY_CODE)
		{
			// The name is set before the length check, so a short code still updates it.
			getEntrustPage().setFieldText(EntrustField.name, getEntrustPage().getQueryResult().getString("prod_name"));
			String prod_code = getEntrustPage().getFieldText(EntrustField.code);
			// A null code skips the amount query.
			if(prod_code != null) {
				// Only query the sellable amount once a full code is entered
				if(prod_code.length() < 6) {
					// For example, a five-character code such as 00012 returns here, while 000123
					// goes on to the query.
					return;
				}
				String market_no = getEntrustPage().getQueryResult().getString("prodta_no");
				String entrust_prop = "1S0";
				// Sends the code field, prodta_no from the query result as market number, and
				// property 1S0; the 10490 or 834022 branch parses the reply.
				TradeRequests.queryEnableSaleAmount(getEntrustPage().getFieldText(EntrustField.code), market_no, entrust_prop, getHandler());
			}
		} else if (action == EntrustAction.QUERY_AVAILABLE_FUNDS) {
			// The same funds query call and "0" argument as the buy form.
			TradeRequests.queryAvailableFunds("0", getHandler());
		}

	}

	@Override
	public void handleEvent(ResponseMessage event) {
		// 10490 and 834022 each carry a sellable amount read by its own parser class, and 10492
		// and 834024 each carry a submission result; other IDs are ignored.
		if (10490 == event.getFunctionId())
		{
			EnableAmountRequest request = new EnableAmountRequest(event.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.available_sale_amount, request.getEnableAmount());
		}else if (834022 == event.getFunctionId()) {
			ProdPropRequest request = new ProdPropRequest(event.getMessageBody());
			getEntrustPage().setFieldText(EntrustField.available_sale_amount, request.getEnableAmount());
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
		// Mirrors the buy submission but with property 1S0.
		String code = getEntrustPage().getFieldText(EntrustField.code);
		String market_no = getEntrustPage().getQueryResult().getString("prodta_no");
		String volume = getEntrustPage().getFieldText(EntrustField.amount);
		String entrust_prop = "1S0";
		// Seat, protocol and price come from the form; the three trailing empty strings are the
		// contact name, contact phone and last slots.
		TradeRequests.submitOtcEntrust(getEntrustPage().getFieldText(EntrustField.seat), getEntrustPage().getFieldText(EntrustField.protocol), getEntrustPage().getFieldText(EntrustField.price), volume, code, market_no,
				entrust_prop, "", "", "", getHandler());
	}
}
