/*
 * Supplies a FundAccountRequest as the query packet for the bank trade entrust page.
 * handleOtherEvent ignores every response, so this class adds no response handling of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.FundAccountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 银行信查询交易委托
 */
public class BankTradeEntrust extends AbstractTradeBusiness implements EntrustQueryCallback {

	public BankTradeEntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		// A new packet is built on each call, with no fields set on it here.
		return new FundAccountRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		;
	}

}
