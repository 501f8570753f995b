/*
 * Opens a bank product account by reusing the OTCOpen flow. queryCodes asks for the product list,
 * and onSubmitOpen sends the open request for the chosen code. handleEvent first lets OTCOpen
 * process each response. It then stores a 10300 reply as the code list and shows the serial number
 * from a 10320 reply. The list-query and entrust-view hooks return null or do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.ProdDetailRequest;
import com.wellebex.fund.product.request.ProdtaSerialRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.network.TradeRequests;

/**
 * 银行信息开户<br>
 * 10300 -> 10320
 * 
 *
 */
public class BankOpen extends OTCOpen {

	public BankOpen(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	protected void queryCodes() {
		TradeRequests.queryBankProduct(null, getHandler());
	}

	@Override
	protected void onSubmitOpen(String code) {
		TradeRequests.requestBankOpen(code, getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		// super runs before the branches, so the OTCOpen handling sees every message, including
		// the 10300 and 10320 replies handled below.
		super.handleEvent(msg);
		if (msg.getFunctionId() == 10300) {
			setCodesPacket(new ProdDetailRequest(msg.getMessageBody()));
		} else if (msg.getFunctionId() == 10320) {
			ProdtaSerialRequest result = new ProdtaSerialRequest(msg.getMessageBody());
			showSuccess(result.getSerialNo());
		}
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		
	}

}
