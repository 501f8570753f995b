/*
 * Supplies a trade page with a query request: onCreatePacket builds a new ProdOpRequest with no
 * fields set on each call. handleOtherEvent takes no action on any response it receives.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.transfer.ProdOpRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class AffianceDelivery extends AbstractTradeBusiness implements
        EntrustQueryCallback {

    public AffianceDelivery(AbstractTradePage page) {
        super(page);
    }

    /**
     * A fresh request is built on every call, so nothing from an earlier query is carried into the
     * next one.
     */
    public RequestPacket onCreatePacket() {
        ProdOpRequest request = new ProdOpRequest();
        return request;
    }

    public void handleOtherEvent(ResponseMessage message) {

    }

}
