/*
 * Runs the fixed-price OTC sell page, following the same flow as SecuritiesPriceBuy but with the
 * "OS0" flag and the sale view. When the page opens with a pending record, it fills code, name,
 * price and amount and asks for the sellable amount at once. A later code lookup asks again, this
 * time passing the looked-up prodta_no. Replies either fill available_sale_amount or, for an
 * accepted order, show the entrust number in a toast and refresh the form.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EntrustRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.trade.request.detail.ProdPropRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.product.request.EnableAmountRequest;
import com.wellebex.product.request.EntrustAmountRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketSaleEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

/**
 * 定价卖出委托业务
 *
 */
public class SecuritiesPriceSale extends EntrustBusiness implements EntrustBusinessCallback
{
    public SecuritiesPriceSale(WinnerTradeEntrustPage page)
	{
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// Button index 1 with the label "卖出" marks the sell direction, paired with the sale
		// entrust view.
		getEntrustPage().setSubmitButton(1,"卖出");
        return new ThridMarketSaleEntrustView(getContext());
	}

	@Override
    public void onEntrustViewAction(EntrustAction action)
	{
		if (action == EntrustAction.VIEW_INIT)
		{
			RequestPacket request = ActivityJumper.getPendingNode();
			if (request != null)
			{
				String prod_code = request.getString("prod_code");
				getEntrustPage().setFieldText(EntrustField.code, prod_code);
				getEntrustPage().setFieldText(EntrustField.name, request.getString("prod_name"));
				
				// Price and amount are also copied from the pending record, so a row chosen from
				// the quote list opens at that quote's price and size.
				getEntrustPage().setFieldText(EntrustField.price, request.getString("entrust_price"));
				getEntrustPage().setFieldText(EntrustField.amount, request.getString("entrust_amount"));
				
				// prodta_no is passed empty here because the pending record is not read for it;
				// the QUERY_CODE path supplies the looked-up value instead.
				TradeRequests.queryEnableSaleAmount(prod_code, "", "OS0", getHandler());
			}
			ActivityJumper.clearPendingNode();
		}
		else if (action == EntrustAction.QUERY_CODE)
		{
			MultiRecordResponse record = getEntrustPage().getQueryResult();
			// A null lookup result leaves every field unchanged and sends no query.
			if(record!=null){
				getEntrustPage().setFieldText(EntrustField.name, record.getString("prod_name"));
				String code = getEntrustPage().getFieldText(EntrustField.code);
				if(code!=null){
					// A code shorter than six characters returns before the sellable amount query,
					// so partial input sends nothing; the name has already been set by this point.
					if(code.length()<6)return;
					TradeRequests.queryEnableSaleAmount(getEntrustPage().getFieldText(EntrustField.code), record.getString("prodta_no"), "OS0", getHandler());
				}
			}
		}
	}
    
	@Override
	public void handleEvent(ResponseMessage message) 
	{
		// 10490 and 834022 both carry the sellable amount, read through different reply classes,
		// and both write to the same field.
		if (message.getFunctionId() == 10490)
		{
			EnableAmountRequest request = new EnableAmountRequest(message.getData());
			getEntrustPage().setFieldText(EntrustField.available_sale_amount, request.getEnableAmount());
		}
		else if (message.getFunctionId() == 834022)
		{
			ProdPropRequest request = new ProdPropRequest(message.getData());
			getEntrustPage().setFieldText(EntrustField.available_sale_amount, request.getEnableAmount());
		}else if(10492 == message.getFunctionId()){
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
		// Same call as the buy submit apart from the "OS0" flag.
		TradeRequests.submitOtcEntrust("", "", getEntrustPage().getFieldText(EntrustField.price)/*价格*/, amount/*数量*/, code, "", "OS0", "", "", "", getHandler());
	}
    
	@Override
    public RequestPacket onListQuery() {
		// Same aisle switch as the buy page. Only "ifs" selects ProductInfoRequest.
		String aisle = WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle");
		if(aisle.equals("ifs")){
			return new ProductInfoRequest();
		}else{
			// Unlike the buy page, which uses ProdInfoRequest, a non-"ifs" aisle fills the code
			// list through FundEnableAmountRequest.
			return new FundEnableAmountRequest();
		}
    }

	@Override
	public String getListParam()
	{
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

}
