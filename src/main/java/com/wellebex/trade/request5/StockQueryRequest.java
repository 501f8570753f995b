/*
 * Stock base request that always goes through the byte constructor with (byte)0, so TradeRequest
 * gets 112 and 105.
 */
package com.wellebex.trade.request5;

public final class StockQueryRequest extends StockBaseRequest {
    public StockQueryRequest() {
        super((byte)0);
    }

}
