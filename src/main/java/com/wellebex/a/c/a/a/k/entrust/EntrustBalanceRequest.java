/*
 * Builds and reads a trade message for function number 28900. entrust_prop, stock_account,
 * stock_code and exchange_type are written into a single row of the inherited resultSet.
 * enable_amount is read back through getEnableAmount. The setters and the getter all tolerate a
 * null resultSet: setters do nothing and the getter returns an empty string.
 */
package com.wellebex.a.c.a.a.k.entrust;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustBalanceRequest extends TradeRequest {

    public EntrustBalanceRequest() {
        super(28900);
    }

    /**
     * Byte-array path: after super handles the data, sets function number 28900 explicitly, the
     * same value the no-arg constructor passes.
     */
    public EntrustBalanceRequest(byte[] datas) {
        super(datas);
        this.setFunctionNo(28900);
    }


    /**
     * tag:entrust_prop
     * type:String
     */
    public final void setEntrustProp(String entrustProp) {
        // Calls setBlank on the column, then adds a row only when there are none, then stores the
        // value. At most one row is ever added by these setters.
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_prop");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_prop", entrustProp);
        }
    }

    /**
     * tag:stock_account
     * type:String
     */
    public final void setStockAccount(String stockAccount) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_account");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", stockAccount);
        }
    }

    /**
     * tag:stock_code
     * type:String
     */
    public final void setStockCode(String stockCode) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_code");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", stockCode);
        }
    }

    /**
     * tag:exchange_type
     * type:String
     */
    @Override
    public final void setExchangeType(String exchangeType) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
        }
    }

    /**
     * tag:enable_amount
     * type:String
     */
    public final String getEnableAmount() {

        // Reads enable_amount straight from resultSet, with no row check. It returns an empty
        // string instead of null when resultSet is missing.
        if (this.resultSet != null) {
            return this.resultSet.getString("enable_amount");
        }
        return "";
    }
}
