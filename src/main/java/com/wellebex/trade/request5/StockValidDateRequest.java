package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 预约取款可选日期（28413）的应答
 */
public final class StockValidDateRequest extends TradeRequest {

    public StockValidDateRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(28413);
    }

    /***
     * 可预约日期
     */
    public final String getValidDate() {
        if (resultSet != null) {
            return resultSet.getString("valid_date");
        }
        return "";
    }
}
