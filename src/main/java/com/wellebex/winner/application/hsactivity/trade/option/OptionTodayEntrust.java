/*
 * Supplies its AbstractTradePage with a new FundQueryRequest as the query packet and implements
 * EntrustQueryCallback. Responses routed to handleOtherEvent cause no action.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.fund.FundQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class OptionTodayEntrust extends AbstractTradeBusiness implements
		EntrustQueryCallback {
	public OptionTodayEntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new FundQueryRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage packet) {

	}

}
