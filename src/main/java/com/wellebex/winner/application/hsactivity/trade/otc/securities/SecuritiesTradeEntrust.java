/*
 * Supplies the request for the OTC entrust query page. With trade_otc_aisle set to "ifs" it
 * returns a trade detail QueryRequest, and otherwise a QueryModeRequest. Unlike the withdraw page,
 * it sets no query mode on either, and it ignores all other events.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.QueryRequest;
import com.wellebex.product.request.QueryModeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 委托查询
 */
public class SecuritiesTradeEntrust extends AbstractTradeBusiness implements EntrustQueryCallback {
    public SecuritiesTradeEntrust(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        // The preference is read on each call, so the packet type follows the current setting.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            return new QueryRequest();
        } else {
            return new QueryModeRequest();
        }
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {

    }


}
