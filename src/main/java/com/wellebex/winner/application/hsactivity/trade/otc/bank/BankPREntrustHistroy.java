/*
 * Builds the date-range query for the reservation-entrust history page and tells the page to group
 * rows by the entrust_date column.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.DateRangeAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 预约委托历史
 */
public class BankPREntrustHistroy extends AbstractTradeBusiness implements HistoryFactory {

	public BankPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

	@Override
	public RequestPacket loadHistroy(String start, String end) {
		// A new request is built per call. start and end are copied onto it without any check of
		// order or format.
		DateRangeAccountQuery request = new DateRangeAccountQuery();
		request.setBeginDate(start);
		request.setEndDate(end);
		return request;
	}

}
