/*
 * Supplies a trade page with a money query in the MoneyQueryDelegate role. onCreatePacket returns
 * a new FundAccountSetRequest on each call.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.transfer.FundAccountSetRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyQueryDelegate;

public class AffianceShare extends AbstractTradeBusiness implements
        MoneyQueryDelegate {

    public AffianceShare(AbstractTradePage page) {
        super(page);
    }

    /**
     * No fields are set on the request, so every query is the same unfiltered packet.
     */
    public RequestPacket onCreatePacket() {
        FundAccountSetRequest request = new FundAccountSetRequest();
        return request;
    }

}
