/*
 * Supplies a trade page with a query request: onCreatePacket returns a new ProdDetailRequest with
 * no fields set on each call. handleOtherEvent ignores every response passed to it.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.transfer.ProdDetailRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class AffianceInfo extends AbstractTradeBusiness implements
        EntrustQueryCallback {

    public AffianceInfo(AbstractTradePage page) {
        super(page);
    }

    /**
     * A new request per call means no filter from an earlier query is kept.
     */
    public RequestPacket onCreatePacket() {
        ProdDetailRequest request = new ProdDetailRequest();
        return request;
    }

    public void handleOtherEvent(ResponseMessage message) {

    }

}
