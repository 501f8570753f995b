/*
 * Request with no fields or accessors of its own, built by passing 7805 to TradeRequest.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DefaultTradeRequest extends TradeRequest {
    public DefaultTradeRequest() {
        super(7805);
    }

}
