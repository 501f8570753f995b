/*
 * Sends a stock account, exchange type and stock code in the inherited resultSet and reads back
 * bond_fin_amount as a string. Setters write only when resultSet is non-null, adding a row first
 * if the set has none. The getter returns an empty string when resultSet is null. Both
 * constructors use 409.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 融资(债)金额查询
 */
public final class BondFinancingRequest extends TradeRequest {
    public BondFinancingRequest() {
        super(409);
    }

    public BondFinancingRequest(byte[] datasetByte) {
        super(datasetByte);
        this.setSeqNo(409);
    }

    /***
     * 股东代码
     */
    public final void setStockAccount(String stock_account) {
        if (resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                // Only an empty set gets a new row, so the three setters, called in any order,
                // share one row.
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stock_account);
        }
    }

    /***
     * 交易市场
     */
    @Override
    public final void setExchangeType(String exchange_type) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchange_type);
        }
    }

    /***
     * 证券代码
     */
    public final void setStockCode(String stock_code) {
        if (resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stock_code);
        }
    }

    /***
     * 可借资金
     */
    public final String getBondFinAmount() {
        if (resultSet != null) {
            // Returned as stored, with no numeric parsing; callers convert the amount themselves.
            return resultSet.getString("bond_fin_amount");
        }
        return "";
    }
}
