/*
 * Lists repurchase entries with a query whose query type and deal status are both "0", and cancels
 * the row whose button is pressed. onSubmit turns that row into a PreDateRequest with pre type "1"
 * and sends it to this business's handler. handleOtherEvent reads the 28521 reply and reports
 * success or failure in a toast. Rows use a CancelOrderAdapter with the button text "撤销".
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.biz.trade.message.repurchase.PreDateRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.QueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOrderAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 深圳报价回购撤单
 */
public class SZBjhgOrderCancelBusiness extends AbstractTradeBusiness implements WithdrawBusiness {

	public SZBjhgOrderCancelBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		QueryRequest queryRequest =new QueryRequest();
		queryRequest.setQueryType("0");
		queryRequest.setDealStatus("0");
		return queryRequest;
	}
	

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// The same id that handleOtherEvent checks for the cancel reply.
		return 28521;
	}

	@Override
	public void onSubmit(int postion) {
		// The cast requires the page to be a WinnerTradeTablePage; any other page type throws
		// ClassCastException here.
		MultiRecordResponse response = ((WinnerTradeTablePage)getPage()).getItemAt(postion);
		PreDateRequest request=new PreDateRequest();
		// The row's entrust_no becomes the serial number and its enable_balance the amount. Pre
		// type "1" here is "0" in the order-back business's early-buyback submit.
		request.setSerialNo(response.getString("entrust_no"));
		request.setEntrustDate(response.getString("entrust_date"));
		request.setExchangeType(response.getString("exchange_type"));
		request.setStockAccount(response.getString("stock_account"));
		request.setQrpPreType("1");
		request.setEntrustBalance(response.getString("enable_balance"));
		TradeRequests.sendRequest(request, getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		switch (message.getFunctionId()) {
		case  28521:
			PreDateRequest preDateRequest =new PreDateRequest(message.getBody());
			// An empty or "0" error number counts as success and shows the serial number; any
			// other value shows getName() in a failure toast.
			if (StringUtils.isEmpty((CharSequence) preDateRequest.getErrorNo()) || "0".equals(preDateRequest.getErrorNo())) {
				StringUtils.showToast(getContext(), "撤单委托成功，流水号："+preDateRequest.getSerialNo());
			} else {
				StringUtils.showToast(getContext(), "撤单委托失败。" + preDateRequest.getName());
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		CancelOrderAdapter adapter = new CancelOrderAdapter(getContext());
		adapter.setButtonText("撤销");
		return adapter;
	}

}
