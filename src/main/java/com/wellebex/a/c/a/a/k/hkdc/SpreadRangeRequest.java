/*
 * Sends a spread type under request number 7761 and reads a begin price, end price, step price and
 * spread type back from the same inherited resultSet. Each getter returns "" when there is no
 * resultSet.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 查询股票报价价位
 */
public final class SpreadRangeRequest extends TradeRequest {

    public SpreadRangeRequest() {
        super(7761);
    }

    public SpreadRangeRequest(byte data[]) {
        super(data);
        setSeqNo(7761);
    }

    public final void setSpreadType(String s) {
        if (resultSet != null) {
            resultSet.setBlank("spread_type");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("spread_type", s);
        }
    }

    public final String getBeginPrice() {
        return resultSet == null ? "" : resultSet.getString("begin_price");
    }

    public final String getEndPrice() {
        return resultSet == null ? "" : resultSet.getString("end_price");
    }

    /**
     * Uses the same field name, spread_type, that setSpreadType writes.
     */
    public final String getSpreadType() {
        return resultSet == null ? "" : resultSet.getString("spread_type");
    }

    public final String getStepPrice() {
        return resultSet == null ? "" : resultSet.getString("step_price");
    }
}
