/*
 * Builds an entrust history query for a date range. loadHistroy returns a DateRangeClientRequest
 * with the given begin and end dates, and getGroup returns entrust_date as the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.biz.trade.message.repurchase.DateRangeClientRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

public class SZBjhgHisEntrustBusiness extends AbstractTradeBusiness implements
        HistoryFactory {

    public SZBjhgHisEntrustBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket loadHistroy(String beginDate, String endDate) {
        // This differs from SZBjhgHisCodeBusiness only in the request type and the entrust_date
        // key. The dates are passed in unchanged.
        DateRangeClientRequest reqPck = new DateRangeClientRequest();
        reqPck.setBeginDate(beginDate);
        reqPck.setEndDate(endDate);
        return reqPck;
    }

    @Override
    public String getGroup() {
        return "entrust_date";
    }

}
