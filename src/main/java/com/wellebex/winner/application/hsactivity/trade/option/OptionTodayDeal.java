/*
 * Queries today's option trades: onCreatePacket returns a new FundAccountRequest on each call, and
 * replies passed to handleOtherEvent are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.fund.FundAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

/**
 * 期权的当日成交查询
 * 
 */
public class OptionTodayDeal extends AbstractTradeBusiness implements
		EntrustQueryCallback {

	public OptionTodayDeal(AbstractTradePage win) {
		super(win);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new FundAccountRequest();
	}

	/**
	 * Empty, so no reply routed here changes the page.
	 */
	@Override
	public void handleOtherEvent(ResponseMessage event) {

	}
}
