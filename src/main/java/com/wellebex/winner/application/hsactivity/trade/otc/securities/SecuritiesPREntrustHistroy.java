/*
 * Builds a dated history query for the parent to send. The trade_otc_aisle preference picks
 * ClientDateRangeRequest when it is ifs and FundDateRangeRequest otherwise. getGroup returns
 * entrust_date as the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.ClientDateRangeRequest;
import com.wellebex.product.request.FundDateRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

public class SecuritiesPREntrustHistroy extends AbstractTradeBusiness implements HistoryFactory {
	public SecuritiesPREntrustHistroy(AbstractTradePage entrustPage) {
		super(entrustPage);
	}

	@Override
	public RequestPacket loadHistroy(String beginDate, String endDate) {
		// Both branches set the same begin and end dates as passed in; only the packet class
		// differs.
		if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			ClientDateRangeRequest request = new ClientDateRangeRequest();
			request.setBeginDate(beginDate);
			request.setEndDate(endDate);
			return request;
		}
		FundDateRangeRequest request = new FundDateRangeRequest();
		request.setBeginDate(beginDate);
		request.setEndDate(endDate);
		return request;
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}
}
