/*
 * Handles the OTC subscription page. Entering a code of six or more characters sends a product
 * info query, and its single-row reply fills name, date, yield, minimum amounts, prodta_no,
 * contract and risk fields. Submission sends the code, the prodta_no stored by that reply, the
 * entered amount and the page's entrust tag. Unlike the price pages, it builds a confirmation
 * summary and returns true from checkEtcContract.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.product.request.BalanceRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 申购业务.
 *
 */
public class SecuritiesPurchase extends EntrustBusiness implements EntrustBusinessCallback
{

	public SecuritiesPurchase(WinnerTradeEntrustPage page)
	{
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain()
	{
        FundOTCEntrustView view = new FundOTCEntrustView(getContext());
        // The amount field's label is replaced with the purchase_amount string resource.
        view.setIntText(EntrustField.amount, R.string.purchase_amount);
        return view;
	}

	@Override
	public void handleEvent(ResponseMessage message) 
	{
		if (message.getFunctionId() == 10400)
		{
			ProdInfoRequest request = new ProdInfoRequest(message.getData());
			// Only a reply with exactly one row fills the form; zero or several rows leave the
			// fields as they were.
			if (request.getRowCount() == 1)
			{
				getEntrustPage().setFieldText(EntrustField.name, request.getProdName());
				getEntrustPage().setFieldText(EntrustField.date, request.getProdDate());
				// The yield is treated as a fraction: "0.035" is multiplied to 3.5, passed to
				// formatAmount and given a trailing "%". A blank value shows as "0.00%".
				String strFeerate = request.getProdYield().trim();
				String feerate ="";
				if(StringUtils.isEmpty(strFeerate)){
					feerate = "0.00%";
				}else{
					double yol = Double.parseDouble(strFeerate);
					feerate = NumberFormatter.formatAmount(Double.valueOf(yol*100)) + "%";
				} 
				getEntrustPage().setFieldText(EntrustField.yield, feerate);
				getEntrustPage().setFieldText(EntrustField.purchaseamountlable,request.getString("min_share2"));//最低申购金额
				getEntrustPage().setFieldText(EntrustField.firstpurchaseamountlable,request.getString("open_share"));
				getEntrustPage().setFieldText(EntrustField.prodta_no, request.getProdtaNo());
				getEntrustPage().setFieldText(EntrustField.econtract_flag, request.getString("econtract_flag"));
				getEntrustPage().setFieldText(EntrustField.prod_type, request.getProdType());
				getEntrustPage().setFieldText(EntrustField.econtract_content, request.getString("econtract_content"));
				getEntrustPage().setFieldText(EntrustField.prodrisk_level, request.getProdRiskLevel());
			}
		}
		else if (message.getFunctionId() == 405)
		{
			AssetBalanceRequest request = new AssetBalanceRequest(message.getData());
			// An asset reply with no rows returns early and leaves available_funds as it was.
			if (request.getRowCount() <= 0)
				return;
			getEntrustPage().setFieldText(EntrustField.available_funds, request.getEnableBalance());
		}
		else if (message.getFunctionId() == 10412)
		{
			// A 10412 reply acknowledges the subscription: the entrust number is shown in a toast
			// and the form is refreshed.
			BalanceRequest request = new BalanceRequest(message.getData());
			StringUtils.showToast(getContext(),"委托成功，委托号："+request.getEntrustNo());
			getEntrustPage().refreshMainView();
		}
	}

	@Override
	public void onSubmit()
	{
		String code	= getEntrustPage().getFieldText(EntrustField.code);
		// This value comes from the field filled by the 10400 reply, and that field is cleared on
		// each new lookup. Submitting before the reply arrives therefore sends the cleared field's
		// content.
		String prodta_no = getEntrustPage().getFieldText(EntrustField.prodta_no);
		String amount	= getEntrustPage().getFieldText(EntrustField.amount);
		TradeRequests.submitPurchase(code, prodta_no, amount, WinnerTradeEntrustPage.getEntrustTag(), getHandler());
	}
    
	@Override
	public RequestPacket onListQuery() {
		ProdInfoRequest r = new ProdInfoRequest();
		r.setQueryType("1");
		return r;
	}

	@Override
	public String getListParam()
	{
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation summary lists code, name, date, yield, available funds and amount, in
		// that order.
		return getEntrustPage().buildFieldSummary(new EntrustField[] {EntrustField.code, EntrustField.name, EntrustField.date, EntrustField.yield, EntrustField.available_funds, EntrustField.amount});
	}

	@Override
    public void onEntrustViewAction(EntrustAction action)
	{
		if (action == EntrustAction.QUERY_AVAILABLE_FUNDS)
		{
			TradeRequests.queryFundAsset("0", getHandler());
		}
		else if (action == EntrustAction.QUERY_CODE)
		{
			// 查询产品
			String prod_code = getEntrustPage().getFieldText(EntrustField.code);
			// A null code or one shorter than six characters returns without sending a query.
			if (prod_code == null || prod_code.length() < 6)
				return;
			TradeRequests.queryProductInfo(prod_code, getHandler());
			// 清空产品TA编号
			getEntrustPage().setFieldText(EntrustField.prodta_no, (String)null);
		}
	}

}
