package com.wellebex.trade.request.fund;

/**
 * 期权当日委托查询（9120）
 */
public final class FundQueryRequest extends TradeRequest {

    public FundQueryRequest() {
        super(9120);
    }

}
