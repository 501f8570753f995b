package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.entrust.request.OrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

/**
 * ETF当日委托查询: today's ETF subscription and redemption orders (7723).
 */
public class ETFEntrustQuery extends AbstractTradeBusiness implements EntrustQueryCallback {

    public ETFEntrustQuery(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        OrderRequest request = new OrderRequest();
        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {
    }
}
