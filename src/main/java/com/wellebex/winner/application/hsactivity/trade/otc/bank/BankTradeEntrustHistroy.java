/*
 * Supplies the history request for the bank trade entrust page. loadHistroy wraps the caller's
 * start and end dates in a date-range request packet. getGroup returns entrust_date as the group
 * key for the history rows that come back.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.fund.product.request.DateRangeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankTradeEntrustHistroy extends AbstractTradeBusiness implements HistoryFactory {

    public BankTradeEntrustHistroy(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public RequestPacket loadHistroy(String startDate, String endDate) {
        // Both dates pass through unchanged in whatever format the caller gives, and their order
        // or emptiness is not checked here.
        DateRangeQuery query = new DateRangeQuery();
        query.setBeginDate(startDate);
        query.setEndDate(endDate);
        return query;
    }

    @Override
    public String getGroup() {
        return "entrust_date";
    }
}
