/*
 * Builds the date-range query for the bank trade history page and tells the page to group rows by
 * init_date.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 银行信查询交易历史
 */
public class BankTradeDealHistroy extends AbstractTradeBusiness implements HistoryFactory {

	public BankTradeDealHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

	@Override
	public RequestPacket loadHistroy(String start, String end) {
		// A new request is built per call, with start and end copied unchanged and not checked for
		// order or format.
		DateRangeRequest request = new DateRangeRequest();
		request.setBeginDate(start);
		request.setEndDate(end);
		return request;
	}
}
