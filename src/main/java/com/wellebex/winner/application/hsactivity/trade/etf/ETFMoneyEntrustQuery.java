package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.entrust.request.ActionQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

/**
 * 货币基金申赎查询: today's money-ETF subscription and redemption orders (28529).
 */
public class ETFMoneyEntrustQuery extends AbstractTradeBusiness implements EntrustQueryCallback {

    public ETFMoneyEntrustQuery(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        ActionQueryRequest request = new ActionQueryRequest();
        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {
    }
}
