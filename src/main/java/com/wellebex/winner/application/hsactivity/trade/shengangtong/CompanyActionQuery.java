/*
 * Builds the company action list query: a TradeRequest with ids 103 and 9976, limited to exchange
 * type "S".
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * 公司行为查询请求
 */
public final class CompanyActionQuery extends TradeQueryController {

    @Override
    public final RequestPacket buildRequest() {
        // CompanyActionWithdrawBus.parseResult keeps replies carrying function id 9976 as its row
        // source.
        TradeRequest tradeRequest = new TradeRequest(103, 9976);
        tradeRequest.putString("exchange_type", "S");
        return tradeRequest;
    }
}
