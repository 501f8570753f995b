/*
 * Supplies the date-range request for the OTC securities delivery history list and groups its rows
 * by init_date; the request class depends on the configured OTC channel.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.OpDateRangeRequest;
import com.wellebex.product.request.DateRangeRequestAlt;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesDeliveryHistroy extends AbstractTradeBusiness implements HistoryFactory
{

	public SecuritiesDeliveryHistroy(AbstractTradePage page)
	{
		super(page);
	}

	@Override
	public String getGroup()
	{

		// History rows are grouped on the init_date field.
		return "init_date";
	}

	@Override
	public RequestPacket loadHistroy(String begin, String end)
	{
		// The "ifs" OTC channel uses its own history request
		if(WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			// Both branches copy begin and end into the request unchanged; only the class differs,
			// OpDateRangeRequest here and DateRangeRequestAlt otherwise.
			OpDateRangeRequest request = new OpDateRangeRequest();
			request.setBeginDate(begin);
			request.setEndDate(end);
			return request;
		} else {
			DateRangeRequestAlt request = new DateRangeRequestAlt();
			request.setBeginDate(begin);
			request.setEndDate(end);
			return request;
		}
	}
}
