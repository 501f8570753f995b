/*
 * Reads the "curr_limited" value from the inherited resultSet, returning the empty string when
 * there is no dataset. Both constructors bind the request to 28497.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 功能号 28497
 */
public final class CurrLimitRequest extends TradeRequest {

    public final String getCurrLimited() {
        DatasetImpl data = resultSet;
        if (data != null) {
            return data.getString("curr_limited");
        }
        return "";
    }

    public CurrLimitRequest() {
        super(28497);
    }

    public CurrLimitRequest(final byte[] dataReqBuff) {
        super(dataReqBuff);
        setSeqNo(28497);
    }
}
