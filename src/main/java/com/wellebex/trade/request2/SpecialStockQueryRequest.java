/*
 * Builds the request numbered 741 that carries only exchange_type. The setter does nothing when
 * resultSet is null; otherwise it blanks the column, adds a row if the set is empty, and stores
 * the value.
 */
package com.wellebex.trade.request2;

/**
 * @功能描述 设置不同的市场类别
 */

public final class SpecialStockQueryRequest extends BaseRequest {

    public SpecialStockQueryRequest() {
        // Passes 741 through BaseRequest, which adds the fixed 0x70; this class has no byte-array
        // constructor.
        super(741);
    }

    /**
     * 设置[市场类别]
     * @param value String
     */
    @Override
    public final void setExchangeType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }
}
