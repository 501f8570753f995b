/*
 * Lists withdrawable repurchase entries with a ClientRequest of action "1". For a chosen row it
 * sends an EntrustDateRequest built from that row's columns. A reply with id 28518 shows a fixed
 * toast, and its body is not read. No option adapter is supplied.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ClientRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.EntrustDateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 深圳报价回购可撤销查询
 */
public class SZBjhgWithdrawBusiness extends AbstractTradeBusiness implements WithdrawBusiness {
	public SZBjhgWithdrawBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		ClientRequest clientRequest=new ClientRequest();
		clientRequest.setActionIn("1");
		return clientRequest;
	}
	
	
	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// The same id that handleOtherEvent checks for the withdraw reply.
		return 28518;
	}

	@Override
	public void onSubmit(int postion) {
		// The cast requires the page to be a WinnerTradeTablePage. From the row, entrust_no
		// becomes the serial number and entrust_balance the amount; no stock account is sent.
		MultiRecordResponse response = ((WinnerTradeTablePage)getPage()).getItemAt(postion);
		EntrustDateRequest dateRequest= new EntrustDateRequest();
		dateRequest.setExchangeType(response.getString("exchange_type"));
		dateRequest.setSerialNo(response.getString("entrust_no"));
		dateRequest.setEntrustDate(response.getString("entrust_date"));
		dateRequest.setEntrustBalance(response.getString("entrust_balance"));
		TradeRequests.sendRequest(dateRequest, getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		switch (message.getFunctionId()) {
		case  28518:
			// The body is never parsed, so every 28518 reply shows this same toast whatever its
			// error number; the cancel business checks the number instead.
			StringUtils.showToast(getContext(), "撤单委托成功！");
			break;
		default:
			break;
		}
		
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		return null;
	}

}
