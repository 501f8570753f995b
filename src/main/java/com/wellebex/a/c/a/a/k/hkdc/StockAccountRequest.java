/*
 * Builds request 7766, which carries a stock account and an exchange type in one row of the
 * inherited resultSet, and reads fund_account back from it.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 股东账号查询
 */
public final class StockAccountRequest extends TradeRequest {
    public StockAccountRequest() {
        super(7766);
    }

    @Override
    public final String getFundAccount() {
        return resultSet == null ? "" : resultSet.getString("fund_account");
    }

    /**
     * On a null resultSet the value is dropped; on an empty one a row is added first, so both
     * setters share it.
     */
    public final void setStockAccount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account", s);
        }
    }

    @Override
    public final void setExchangeType(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("exchange_type", s);
        }
    }
}
