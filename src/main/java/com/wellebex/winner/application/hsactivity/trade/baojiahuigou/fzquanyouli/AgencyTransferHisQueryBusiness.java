/*
 * History-query business for a trade page that builds an EntrustHistoryRequest over a
 * caller-supplied date range. It names "init_date" as the field that groups the result rows.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.client.EntrustHistoryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

public class AgencyTransferHisQueryBusiness extends AbstractTradeBusiness implements HistoryFactory {
    @Override
    public String getGroup() {
        return "init_date";
    }

    public AgencyTransferHisQueryBusiness(AbstractTradePage abstractTradePage) {
        super(abstractTradePage);
    }

    @Override
    public RequestPacket loadHistroy(String startDate, String endDate) {
        // Both dates are copied into the request as given. Their format and whether start precedes
        // end are not checked here.
        EntrustHistoryRequest entrustHistoryRequest = new EntrustHistoryRequest();
        entrustHistoryRequest.setBeginDate(startDate);
        entrustHistoryRequest.setEndDate(endDate);
        return entrustHistoryRequest;
    }
}
