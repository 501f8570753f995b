/*
 * Supplies a trade page with a query request: onCreatePacket returns a new FundAccountRequest with
 * no fields set on every call. handleOtherEvent leaves every response it receives unhandled.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.transfer.FundAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class AffianceEntrust extends AbstractTradeBusiness implements
        EntrustQueryCallback {

    public AffianceEntrust(AbstractTradePage page) {
        super(page);
    }

    /**
     * A new packet is made per call rather than reused, so each query starts from an unset
     * request.
     */
    public RequestPacket onCreatePacket() {
        FundAccountRequest request = new FundAccountRequest();
        return request;
    }

    public void handleOtherEvent(ResponseMessage message) {
        
    }

}
