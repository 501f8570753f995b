/*
 * Supplies a trade page with dated history queries. loadHistroy wraps the caller's begin and end
 * dates into a new FundDateRequest, and getGroup reports the fixed key entrust_date.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.transfer.FundDateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

public class AffianceEntrustHistroy extends AbstractTradeBusiness implements HistoryFactory {

	public AffianceEntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket loadHistroy(String beginDate, String endDate) {
		FundDateRequest request = new FundDateRequest();
		request.setStartDate(beginDate);
		request.setEndDate(endDate);
		return request;
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

}
