/*
 * Deprecated request built with 103 and 403, or from a buffer with the sequence number then set to
 * 403. It sets stock_code through setText and reads fund_account, stock_code, stock_account and
 * enable_amount back by column name. The getters return null when resultSet is null, except
 * getHolderValue, which returns an empty string.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class StockHoldingRequest extends TradeRequest {

    public StockHoldingRequest() {
        super(103, 403);
    }

    public StockHoldingRequest(byte[] buffer) {
        super(buffer);
        setSeqNo(403);
    }

    /**
     * 获取资金帐号.
     * 
     * @return 资金帐号.
     */
    @Override
    public final String getFundAccount() {
        if (resultSet != null)
        {
            return resultSet.getString("fund_account");

        }
        return null;
    }
    
    /**
     * 设置股票代码
     * 
     * @param stock_code
     *            股票代码.
     */
    public final void setStockCode(final String stock_code) {
        if (resultSet != null) {
            // Uses setText like the other deprecated requests, not the blank, addRow, setString
            // steps of StockBaseRequest.
            resultSet.setText("stock_code", stock_code);
        }
    }
    
    /**
     * 获取股票代码.
     * 
     * @return 股票代码.
     */
    public final String getStockCode() {
        if (resultSet != null)
        {
            return resultSet.getString("stock_code");

        }
        return null;
    }
    /**
     * 获取股东帐号.
     * 
     * @return 股东帐号.
     */
    public final String getStockAccount() {
        if (resultSet != null)
        {
            return resultSet.getString("stock_account");

        }
        return null;
    }
    /**
     * 获取可用数量.
     * 
     * @return 可用数量.
     */
    public final String getEnableAmount() {
        if (resultSet != null)
        {
            return resultSet.getString("enable_amount");

        }
        return null;
    }

    // ---- 以下为调用方对上述字段的其他叫法 ----

    /** 席位号 */
    public final String getHolderValue() {
        if (resultSet != null) {
            // Reads the seat_no column; the method name differs from the column name, so search
            // for seat_no when tracing it.
            return resultSet.getString("seat_no");
        }
        return "";
    }
}
