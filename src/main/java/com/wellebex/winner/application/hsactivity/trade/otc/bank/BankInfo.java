/*
 * Supplies a ProdDetailRequest as the query packet for a bank product information page and adds no
 * response handling of its own, since handleOtherEvent ignores every message.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.ProdDetailRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 查询银行信息<br>
 * 10300
 * 
 *
 */
public class BankInfo extends AbstractTradeBusiness implements EntrustQueryCallback {

	public BankInfo(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		// A new packet is built on each call, and no fields are set on it here.
		return new ProdDetailRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		;
	}

}
