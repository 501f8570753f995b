package com.wellebex.trade.request.fund;

/**
 * 期权当日成交查询（9121）
 */
public final class FundAccountRequest extends TradeRequest {

    public FundAccountRequest() {
        super(9121);
    }

}
