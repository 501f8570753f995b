/*
 * Backs the reservation-entrust query page by handing it a new FundAccountQuery packet.
 * handleOtherEvent does nothing, so this class adds no response handling of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.FundAccountQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 预约委托查询
 */
public class BankPREntrust extends AbstractTradeBusiness implements EntrustQueryCallback {

	public BankPREntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		// A new packet is built on each call, with no fields set here.
		return new FundAccountQuery();
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
	}
}
