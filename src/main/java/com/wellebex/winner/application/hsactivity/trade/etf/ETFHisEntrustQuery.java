package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.entrust.request.HistoryQueryRequest;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

/**
 * ETF历史委托查询: ETF subscription and redemption orders between two dates (7752).
 */
public class ETFHisEntrustQuery extends AbstractTradeBusiness implements HistoryFactory {

    public ETFHisEntrustQuery(AbstractTradePage page) {
        super(page);
    }

    /**
     * Rows are grouped by entrust_date.
     */
    @Override
    public String getGroup() {
        return "entrust_date";
    }

    @Override
    public RequestPacket loadHistroy(String start, String end) {
        HistoryQueryRequest request = new HistoryQueryRequest();
        request.setBeginDate(start);
        request.setEndDate(end);
        return request;
    }
}
