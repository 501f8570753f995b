package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.entrust.request.DateRangeRequest;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryFactory;

/**
 * 货币基金历史申赎查询: money-ETF orders between two dates (28531).
 */
public class ETFMoneyHisEntrustQuery extends AbstractTradeBusiness implements HistoryFactory {

    public ETFMoneyHisEntrustQuery(AbstractTradePage page) {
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
        DateRangeRequest request = new DateRangeRequest();
        request.setBeginDate(start);
        request.setEndDate(end);
        return request;
    }
}
