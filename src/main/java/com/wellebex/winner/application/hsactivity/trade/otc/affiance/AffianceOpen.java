/*
 * Product opening flow built on OTCOpen. queryCodes asks for product details with a null code, and
 * a reply with function id 8100 is parsed and stored as the codes packet. onSubmitOpen sends the
 * opening amount, and a reply with id 8120 gives a serial number that is shown as success. The
 * list and entrust-view hooks add nothing of their own, and the ETC contract check is turned off.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.transfer.ProdDetailRequest;
import com.wellebex.a.c.a.a.k.transfer.ProdtaSerialRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.network.TradeRequests;

public class AffianceOpen extends OTCOpen {

	public AffianceOpen(WinnerTradeEntrustPage page) {
		super(page);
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

	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	@Override
	public void queryCodes() {
		TradeRequests.sendProdDetail(null, getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// The parent handler runs first for every message, so its handling comes before the codes
		// packet or the success display is set here.
		super.handleEvent(message);
		int functionId = message.getFunctionId();
		// Ids other than 8100 and 8120 are left entirely to the parent handler.
		if (8100 == functionId) {
			ProdDetailRequest request = new ProdDetailRequest(message.getBody());
			setCodesPacket(request);
		} else if (8120 == functionId) {
			ProdtaSerialRequest request = new ProdtaSerialRequest(message.getBody());
			String rowNo = request.getSerialNo();
			showSuccess(rowNo);
		}
	}

	@Override
	protected void onSubmitOpen(String amount) {
		// The amount is forwarded as the caller's raw string, without parsing or range checks
		// here.
		TradeRequests.sendOpenSubmit(amount, getHandler());
	}

	// 不使用合同
	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
