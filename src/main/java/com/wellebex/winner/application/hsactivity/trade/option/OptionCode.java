/*
 * Supplies an option query packet: onCreatePacket returns a new OptionInfoResponse with nothing
 * set on it here. handleOtherEvent has an empty body, so any message passed to it is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request.fund.OptionInfoResponse;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class OptionCode extends AbstractTradeBusiness implements
        EntrustQueryCallback {

    public OptionCode(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        // A fresh request object is built on each call rather than reused.
        OptionInfoResponse request = new OptionInfoResponse();
        return request;
    }

    @Override
    public void handleOtherEvent(ResponseMessage msg) {

    }

}
