/*
 * Builds a history query for a date range. loadHistroy returns a DateRangeRequest holding the
 * given begin and end dates, and getGroup returns init_date as the group key.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.biz.trade.message.repurchase.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

public class SZBjhgHisCodeBusiness extends AbstractTradeBusiness implements
        HistoryFactory {

    public SZBjhgHisCodeBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket loadHistroy(String beginDate, String endDate) {
        // The dates are stored unchanged, so their format is whatever the caller passes in.
        DateRangeRequest reqPck = new DateRangeRequest();
        reqPck.setBeginDate(beginDate);
        reqPck.setEndDate(endDate);
        return reqPck;
    }

    @Override
    public String getGroup() {
        return "init_date";
    }
}
