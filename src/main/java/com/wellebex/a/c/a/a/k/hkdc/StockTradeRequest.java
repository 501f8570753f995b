/*
 * Builds trade request 7763 from price, entrust property, stock account, stock code and exchange
 * type, each written into the single row of the inherited resultSet. Every setter runs the same
 * steps. It returns quietly if resultSet is null, calls setBlank on the field name, adds a row
 * only when the count is zero, and then writes the value with setString.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 港股通股票交易
 */
public final class StockTradeRequest extends TradeRequest {
    public StockTradeRequest() {
        super(7763);
    }

    /**
     * The price is passed through as text, and nothing here parses it or checks it against a price
     * step.
     */
    public final void setEntrustPrice(String s) {
        if (resultSet != null) {
            resultSet.setBlank("entrust_price");
            if (this.resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_price", s);
        }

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
