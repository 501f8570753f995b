/*
 * Base for every request here: both constructors use the fixed value 0x70 and carry the caller's
 * number or bytes through to TradeRequest.
 */
package com.wellebex.trade.request2;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能描述 所有委托请求的基类，主要处理基础信息
 */

public class BaseRequest extends TradeRequest {

    public BaseRequest(int Flag) {
        super(0x70, Flag);
    }

    public BaseRequest(byte flags[]) {
        super(flags);
        setSubSystemNo(0x70);
    }
}
