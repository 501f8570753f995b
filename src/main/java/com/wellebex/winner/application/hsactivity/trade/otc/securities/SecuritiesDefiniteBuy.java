/*
 * Runs the buy order form for OTC securities. It builds the entry view and labels the submit
 * button, then picks the product-list request from the configured OTC channel. Form actions send
 * funds and buyable-amount queries, and handleEvent fills fields from the replies, telling them
 * apart by function ID. The product code and the prodta_no read from the current query result feed
 * both the amount query and the final submission, so a product must have been queried before
 * either is sent.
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
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class SecuritiesDefiniteBuy extends EntrustBusiness implements EntrustBusinessCallback
{

	public SecuritiesDefiniteBuy(WinnerTradeEntrustPage entrustPage)
	{
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain()
	{
		// Button index 0 with the buy label; the sale form passes index 1 with its sell label.
		getEntrustPage().setSubmitButton(0, "买入");
		return new ThridMarketDefiniteBuyEntrustView(getContext());
	}

	@Override
	public String getListParam()
	{
		// Column name given to the base class for the product list; prod_name and prodta_no are
		// later read from the row that getQueryResult() holds.
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract()
	{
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
	public String getEntrustConfirmMsg()
	{
		// Returns null, so no confirmation text is supplied for this form.
		return null;
	}

	@Override
	public View onCreateEntrustViews()
	{
		// Returns null: nothing is added beyond the main entrust view.
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action)
	{
		// At most one branch runs for an action; any action not listed here is ignored.
		if (action == EntrustAction.QUERY_CODE)
		{

			// Copies the product name from the row returned by the code query into the name field.
			getEntrustPage().setFieldText(EntrustField.name, getEntrustPage().getQueryResult().getString("prod_name"));
		}
		else if (action == EntrustAction.QUERY_AVAILABLE_FUNDS)
		{
			// The reply comes back through getHandler(); handleEvent writes a 405 reply into
			// available_funds.
			TradeRequests.queryAvailableFunds("0", getHandler());
		} else if (action == EntrustAction.QUERY_AVAILABLE_BUY_AMOUNT) {
			// The amount query sends the current price field, the code, prodta_no from the query
			// result as market number, and the fixed property 1B0.
			String code = getEntrustPage().getFieldText(EntrustField.code);
			String market_no = getEntrustPage().getQueryResult().getString("prodta_no");
			String entrust_prop = "1B0";
			TradeRequests.queryEnableBuyAmount(getEntrustPage().getFieldText(EntrustField.price), code, market_no, entrust_prop, getHandler());
		}

	}

	@Override
	public void handleEvent(ResponseMessage event)
	{
		// 10491 and 834023 each fill available_buy_amount through their own parser class, and
		// 10492 and 834024 each confirm a submission; any other ID is ignored.
		if (405 == event.getFunctionId())
		{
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
			// Shows the entrust number taken from the reply, then refreshes the main view.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + request.getEntrustNo());
			getEntrustPage().refreshMainView();
		} else if(834024 == event.getFunctionId()) {
			EntrustRequest request = new EntrustRequest(event.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + request.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public void onSubmit()
	{
		// Uses the same code, prodta_no and 1B0 property as the amount query, so the order matches
		// what was quoted.
		String code = getEntrustPage().getFieldText(EntrustField.code);
		String market_no = getEntrustPage().getQueryResult().getString("prodta_no");
		String volume = getEntrustPage().getFieldText(EntrustField.amount);
		String entrust_prop = "1B0";
		// Seat, protocol and price come from the form; the first two empty strings fill the
		// contact name and phone slots that SecuritiesIntentionBuy uses, and the last is empty in
		// every form.
		TradeRequests.submitOtcEntrust(getEntrustPage().getFieldText(EntrustField.seat), getEntrustPage().getFieldText(EntrustField.protocol), getEntrustPage().getFieldText(EntrustField.price), volume, code, market_no,
				entrust_prop, "", "", "", getHandler());
	}
}
