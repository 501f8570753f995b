package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.entrust.request.QueryClientRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

/**
 * 货币基金回报查询: today's money-ETF deal reports (28530).
 */
public class ETFMoneyDealQueryBusiness extends AbstractTradeBusiness implements EntrustQueryCallback {

    public ETFMoneyDealQueryBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        QueryClientRequest request = new QueryClientRequest();
        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {
    }
}
