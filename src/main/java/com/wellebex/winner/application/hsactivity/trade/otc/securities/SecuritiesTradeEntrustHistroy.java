/*
 * Builds the history request for OTC entrusts between two dates and groups the rows by
 * entrust_date. A trade_otc_aisle value of "ifs" selects FundDateRangeRequest, and any other value
 * selects DateRangeRequestB, with each given the same begin and end dates.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.FundDateRangeRequest;
import com.wellebex.product.request.DateRangeRequestB;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesTradeEntrustHistroy extends AbstractTradeBusiness implements HistoryFactory {


    public SecuritiesTradeEntrustHistroy(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket loadHistroy(String begin, String end) {
        // The two branches differ only in the request class, and begin and end are copied into
        // whichever one is built.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            FundDateRangeRequest response = new FundDateRangeRequest();
            response.setBeginDate(begin);
            response.setEndDate(end);
            return response;
        } else {
            DateRangeRequestB response = new DateRangeRequestB();
            response.setBeginDate(begin);
            response.setEndDate(end);
            return response;
        }
    }

    @Override
    public String getGroup() {
        // Grouping uses entrust_date, whereas the deal history groups by init_date.
        return "entrust_date";
    }

}
