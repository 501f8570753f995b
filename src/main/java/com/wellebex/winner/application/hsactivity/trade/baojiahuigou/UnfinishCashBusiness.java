/*
 * A trade business bound to a page through AbstractTradeBusiness. It ignores other response events
 * and supplies a fresh request packet whenever onCreatePacket is called.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class UnfinishCashBusiness extends AbstractTradeBusiness implements EntrustQueryCallback
{

    public UnfinishCashBusiness(AbstractTradePage abstractpage)
    {
        super(abstractpage);
    }

    /**
     * Responses that reach this hook are dropped without any effect on the page.
     */
    @Override
    public void handleOtherEvent(ResponseMessage responsemessage)
    {
    }

    @Override
    public RequestPacket onCreatePacket()
    {
        // A new packet is built on each call from the fixed numbers 103 and 7737, passed as they
        // are.
        return new MultiRecordResponse(103, 7737);
    }
}
