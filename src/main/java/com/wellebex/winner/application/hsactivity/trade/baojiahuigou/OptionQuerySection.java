/*
 * Trade business that only supplies a request packet with the fixed codes 103 and 28427 for its
 * page. It declares EntrustQueryCallback and drops any response passed to handleOtherEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class OptionQuerySection extends AbstractTradeBusiness implements EntrustQueryCallback {
    @Override
    public void handleOtherEvent(ResponseMessage responseMessage) {
    }

    public OptionQuerySection(AbstractTradePage abstractTradePage) {
        super(abstractTradePage);
    }

    @Override
    public RequestPacket onCreatePacket() {
        return new RequestPacket(103, 28427);
    }
}
