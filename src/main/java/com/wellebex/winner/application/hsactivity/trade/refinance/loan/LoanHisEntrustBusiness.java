/*
 * History business that turns a begin and end date into a FundDateRangeRequest and names init_date
 * as its group key.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request4.FundDateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class LoanHisEntrustBusiness extends AbstractTradeBusiness implements HistoryFactory {

	public LoanHisEntrustBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public RequestPacket loadHistroy(String beginDate, String endDate) {
		FundDateRangeRequest query = new FundDateRangeRequest();
		query.setBeginDate(beginDate);
		query.setEndDate(endDate);
		return query;
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

}
