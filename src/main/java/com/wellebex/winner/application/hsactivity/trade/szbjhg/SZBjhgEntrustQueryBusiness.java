/*
 * Supplies an entrust query page with its request. onCreatePacket returns a new ClientRequest with
 * no fields set, and handleOtherEvent does nothing with any other response.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ClientRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class SZBjhgEntrustQueryBusiness extends AbstractTradeBusiness
		implements EntrustQueryCallback {

	public SZBjhgEntrustQueryBusiness(AbstractTradePage page) {
		super(page);
		
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}

	@Override
	public RequestPacket onCreatePacket() {
		// A new packet is built on each call, so nothing carries over from one query to the next.
		ClientRequest reqPck = new ClientRequest();
		return reqPck;

	}

}
