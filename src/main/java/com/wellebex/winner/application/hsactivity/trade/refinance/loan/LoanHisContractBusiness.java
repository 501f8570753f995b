/*
 * History business that turns a begin and end date into a FundDateRangeQuery and names init_date
 * as its group key.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request4.FundDateRangeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class LoanHisContractBusiness extends AbstractTradeBusiness implements
		HistoryFactory {

	public LoanHisContractBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket loadHistroy(String beginDate, String endDate) {
		FundDateRangeQuery query = new FundDateRangeQuery();
		query.setBeginDate(beginDate);
		query.setEndDate(endDate);
		return query;
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

}
