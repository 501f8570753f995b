/*
 * Builds the vote list query: a TradeRequest with ids 103 and 9991, limited to exchange type "S".
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.trade.query.TradeQueryController;

public final class VoteWithdrawQuery extends TradeQueryController {

    @Override
    public final RequestPacket buildRequest() {
        // VoteWithdrawBus.parseResult keeps replies with function id 9991 as its rows.
        TradeRequest tradeRequest = new TradeRequest(103, 9991);
        tradeRequest.putString("exchange_type", "S");
        return tradeRequest;
    }
}
