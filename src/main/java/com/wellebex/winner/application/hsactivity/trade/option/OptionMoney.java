/*
 * Supplies a new FundBalanceQuery from onCreatePacket on each call; nothing else is overridden, so
 * all other behavior comes from AbstractTradeBusiness.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.fund.FundBalanceQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyQueryDelegate;

public class OptionMoney extends AbstractTradeBusiness implements
		MoneyQueryDelegate {
	public OptionMoney(AbstractTradePage win) {
		super(win);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new FundBalanceQuery();
	}

}
