/*
 * Builds the history request for OTC deals between a begin date and an end date, and groups the
 * resulting rows by init_date. The trade_otc_aisle preference picks the packet: "ifs" selects the
 * trade detail DateRangeRequest, and any other value selects the product DateRangeRequest, with
 * both given the same two dates.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.product.request.DateRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesTradeDealHistroy extends AbstractTradeBusiness implements HistoryFactory {

    public SecuritiesTradeDealHistroy(AbstractTradePage page) {
        super(page);
    }


    @Override
    public RequestPacket loadHistroy(String begin, String end) {
        // The two branches differ only in which DateRangeRequest class is created, and begin and
        // end are passed through unchanged.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            com.wellebex.trade.request.detail.DateRangeRequest response = new com.wellebex.trade.request.detail.DateRangeRequest();
            response.setBeginDate(begin);
            response.setEndDate(end);
            return response;
        } else {
            DateRangeRequest response = new DateRangeRequest();
            response.setBeginDate(begin);
            response.setEndDate(end);
            return response;
        }
    }

    @Override
    public String getGroup() {
        // Grouping uses init_date, whereas the entrust history groups by entrust_date.
        return "init_date";
    }
}
