/*
 * Builds request 7762 from entrust property, stock account, stock code and exchange type, and
 * reads the fund account and the error text back from the same inherited resultSet. The setters
 * write into a single row and add it on the first call when the set is empty. The getters return
 * "" when there is no resultSet.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 基金申购赎回
 */
public final class FundEntrustRequest extends TradeRequest {
    public FundEntrustRequest() {
        super(7762);
    }

    @Override
    public final String getFundAccount() {
        return resultSet == null ? "" : resultSet.getString("fund_account");
    }

    /**
     * getName returns the error_info field rather than a fixed label, or "" if resultSet is null.
     */
    @Override
    public final String getName() {
        return resultSet == null ? "" : resultSet.getString("error_info");
    }

    public final void setEntrustProp(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("entrust_prop");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_prop", s);
        }
    }

    public final void setStockAccount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_account", s);
        }
    }

    public final void setStockCode(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("stock_code", s);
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
