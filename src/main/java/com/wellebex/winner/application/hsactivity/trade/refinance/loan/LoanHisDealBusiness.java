/*
 * History business that turns a begin and end date into a DateRangeQuery and names init_date as
 * its group key.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request4.DateRangeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class LoanHisDealBusiness extends AbstractTradeBusiness implements
		HistoryFactory {

	public LoanHisDealBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket loadHistroy(String beginDate, String endDate) {
		DateRangeQuery query = new DateRangeQuery();
		query.setBeginDate(beginDate);
		query.setEndDate(endDate);
		return query;
	}

	@Override
	public String getGroup() {
		return "init_date";
	}
}
