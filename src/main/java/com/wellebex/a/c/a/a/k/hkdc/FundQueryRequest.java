/*
 * Builds query request 7768 with a query kind and an exchange type, and reads the fund_account
 * field back from the same inherited resultSet.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 资产查询
 */
public final class FundQueryRequest extends TradeRequest {
    public FundQueryRequest() {
        super(7768);
    }

    @Override
    public final String getFundAccount() {
        return resultSet == null ? "" : resultSet.getString("fund_account");
    }

    /**
     * Writes into the one shared row and creates it only if the set is still empty; a null
     * resultSet makes the call do nothing.
     */
    public final void setQueryKind(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("query_kind");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("query_kind", s);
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
