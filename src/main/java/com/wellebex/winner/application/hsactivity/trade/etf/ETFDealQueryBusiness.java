package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.entrust.request.ClientFundRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

/**
 * ETF当日成交查询: today's ETF subscription and redemption deals (7726).
 */
public class ETFDealQueryBusiness extends AbstractTradeBusiness implements EntrustQueryCallback {

    public ETFDealQueryBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        ClientFundRequest request = new ClientFundRequest();
        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {
    }
}
