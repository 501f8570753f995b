/*
 * Supplies the query controller's request: a FundQueryRequest with query kind "1" and exchange
 * type "S".
 */
package com.wellebex.winner.trade.bus.shengangtong;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.hkdc.FundQueryRequest;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * 【深港通、沪港通】 查询页面请求构造类
 */
public final class SHStockQueryRequestBuilder extends TradeQueryController {
    @Override
    public final RequestPacket buildRequest() {
        // A new packet is built on each call, so no fields carry over between queries.
        FundQueryRequest request = new FundQueryRequest();
        request.setQueryKind("1");
        request.setExchangeType("S");
        return request;
    }
}
