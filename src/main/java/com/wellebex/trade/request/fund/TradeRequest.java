/*
 * Fixes module 18 for fund requests, either as a constructor argument or, after a byte copy,
 * through setFlags.
 */
package com.wellebex.trade.request.fund;


/**
 * 业务请求基类，模块号为 18
 */
public class TradeRequest extends com.wellebex.a.c.a.a.message.TradeRequest {

    public TradeRequest(int functionNo) {
        super(18, functionNo);
    }

    public TradeRequest(final byte[] toCopy) {
        super(toCopy);
        setFlags(18);
    }

}
