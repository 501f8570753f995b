/*
 * Drives the fixed-price OTC buy entrust page by building the buy form, answering the page's view
 * actions and sending the order. onEntrustViewAction and onSubmit only send requests through
 * TradeRequests with getHandler(). handleEvent then matches each reply by function ID and writes
 * the result back into page fields. On VIEW_INIT a pending record left by another page, such as
 * the quote list, pre-fills the code and name.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EntrustPriceRequest;
import com.wellebex.trade.request.detail.EntrustRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.product.request.EnableBuyAmountRequest;
import com.wellebex.product.request.EntrustAmountRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

/**
 * 定价买入委托业务
 *
 */
public class SecuritiesPriceBuy extends EntrustBusiness implements EntrustBusinessCallback
{

    public SecuritiesPriceBuy(WinnerTradeEntrustPage page)
	{
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// Button index 0 with the label "买入" marks the buy direction; the sale page uses index 1
		// with "卖出".
		getEntrustPage().setSubmitButton(0,"买入");
        return new ThridMarketBuyEntrustView(getContext());
	}

	@Override
    public void onEntrustViewAction(EntrustAction action)
	{
		if (action == EntrustAction.VIEW_INIT)
		{
			// A record stashed before navigation seeds the code and name fields, so a product
			// chosen elsewhere arrives already filled in.
			RequestPacket request = ActivityJumper.getPendingNode();
			if (request != null)
			{
				String prod_code= request.getString("prod_code");
				getEntrustPage().setFieldText(EntrustField.code, prod_code);
				getEntrustPage().setFieldText(EntrustField.name, request.getString("prod_name"));
			}
			// The pending record is cleared whether or not one was found, so the same record is
			// not applied again the next time this page opens.
			ActivityJumper.clearPendingNode();
		}
		else if (action == EntrustAction.QUERY_CODE)
		{
			// The name is taken from the record the page already looked up for the code list, so
			// no request is sent for it.
			MultiRecordResponse record = getEntrustPage().getQueryResult();
        	getEntrustPage().setFieldText(EntrustField.name, record.getString("prod_name"));
		}
		else if (action == EntrustAction.QUERY_AVAILABLE_FUNDS)
		{
			TradeRequests.queryFundAsset("0", getHandler());
		}
		else if (action == EntrustAction.QUERY_AVAILABLE_BUY_AMOUNT)
		{
            String code = getEntrustPage().getFieldText(EntrustField.code);
            MultiRecordResponse record = getEntrustPage().getQueryResult();
            // prodta_no is read from the last lookup result, so a code must have been looked up
            // before the available amount can be queried.
            String prodta_no = record.getString("prodta_no");
            // Whatever is in the price field is sent as typed, together with the same "OB0" flag
            // that onSubmit uses.
            TradeRequests.queryEnableBuyAmount(getEntrustPage().getFieldText(EntrustField.price),code,prodta_no,"OB0",getHandler());
		}
	}
    
	@Override
	public void handleEvent(ResponseMessage message) 
	{
		// Replies are matched by function ID, and 10491 and 834023 both fill available_buy_amount.
		// They are read through different request classes, so either reply shape updates the same
		// field.
		if(405 == message.getFunctionId())
		{
            AssetBalanceRequest asset = new AssetBalanceRequest(message.getData());
			getEntrustPage().setFieldText(EntrustField.available_funds, asset.getEnableBalance());
		}else if(10491 == message.getFunctionId()){
			EnableBuyAmountRequest enableBuyAmountRequest = new EnableBuyAmountRequest(message.getData());
			getEntrustPage().setFieldText(EntrustField.available_buy_amount, enableBuyAmountRequest.getEnableAmount());
		}
		else if (message.getFunctionId() == 834023)
		{
			EntrustPriceRequest request = new EntrustPriceRequest(message.getData());
            getEntrustPage().setFieldText(EntrustField.available_buy_amount, request.getEnableAmount());
		}else if(10492 == message.getFunctionId()){
			// Both 10492 and 834024 acknowledge a placed order: the entrust number is shown in a
			// toast, then refreshMainView refreshes the form.
			EntrustAmountRequest request = new EntrustAmountRequest(message.getData());
			StringUtils.showToast(getContext(),"委托成功，委托号："+request.getEntrustNo());
			getEntrustPage().refreshMainView();
		}else if(834024 == message.getFunctionId()){
			EntrustRequest request = new EntrustRequest(message.getData());
			StringUtils.showToast(getContext(),"委托成功，委托号："+request.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}
	

	@Override
	public void onSubmit()
	{
        String code	= getEntrustPage().getFieldText(EntrustField.code);
        String amount	= getEntrustPage().getFieldText(EntrustField.amount);
		// Only price, amount, code and "OB0" carry values; every other argument of
		// submitOtcEntrust is sent as an empty string.
		TradeRequests.submitOtcEntrust("", "", getEntrustPage().getFieldText(EntrustField.price)/*价格*/, amount/*数量*/, code, "", "OB0", "", "", "", getHandler());
	}
    
	@Override
    public RequestPacket onListQuery() {
		// "ifs" selects ProductInfoRequest (834007) for the code list. Any other value selects
		// ProdInfoRequest (10400), as on the definite buy page.
		String aisle = WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle");
		if(aisle.equals("ifs")){
			return new ProductInfoRequest();
		}else{
			return new ProdInfoRequest();
		}
    }

	@Override
	public String getListParam()
	{
		return "prod_code";
	}

	/**
	 * Returns false, whereas SecuritiesPurchase returns true.
	 */
	@Override
	public boolean checkEtcContract() {
		return false;
	}

	/**
	 * No summary text is built for confirmation here, unlike SecuritiesPurchase, which lists six
	 * fields.
	 */
	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}
}
