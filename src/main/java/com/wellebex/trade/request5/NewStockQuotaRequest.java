/*
 * Sets exchange_type in the inherited resultSet and reads enable_amount and exchange_type back as
 * strings, with empty strings when resultSet is null. Both constructors use 28525.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 可用资金查询
 */
public final class NewStockQuotaRequest extends TradeRequest {

    public NewStockQuotaRequest() {
        super(28525);
    }

    public NewStockQuotaRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(28525);
    }


    /**
     * 可用资金
     */
    public final String getEnableAmount() {
        if (resultSet != null) {
            return resultSet.getString("enable_amount");
        }
        return "";
    }

    /**
     * 交易市场
     */
    public final String getExchangeType() {
        if (resultSet != null) {
            // Reads the same exchange_type column that setExchangeType writes.
            return resultSet.getString("exchange_type");
        }
        return "";
    }


    @Override
    public final void setExchangeType(String exchange_type) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                // A row is added only when the set is empty, before the column is written.
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchange_type);
        }
    }
}
