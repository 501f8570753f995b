package com.wellebex.trade.request.fund;

import com.wellebex.sdk.trade.core.biz.request.BaseTradeRequest;

/**
 * 业务请求基类，模块号为 18
 */
public class TradeRequest extends BaseTradeRequest {

    public TradeRequest(int functionNo) {
        super(18, functionNo);
    }

    /**
     * Module 18 is applied after the copy, so it overrides any module number taken from toCopy.
     */
    public TradeRequest(final byte[] toCopy) {
        super(toCopy);
        setModuleNo(18);
    }

}
