/*
 * Builds order request 7764 by writing seven named string fields into one row of the inherited
 * resultSet. Each setter follows the same steps: it returns quietly if resultSet is null, calls
 * setBlank on the field, adds a row only when none exists, and then writes the string. The setters
 * can be called in any order, because the first one creates the row and the rest reuse it.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 股票交易
 */
public final class EntrustOrderRequest extends TradeRequest {
    public EntrustOrderRequest() {
        super(7764);
    }

    public final void setEntrustAmount(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("entrust_amount");
            // Example: a fresh request has zero rows, so the first setter adds one; a second
            // setter then sees a nonzero count and writes into that row instead of adding another.
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            // The value is stored as given, with no parsing or range check here, so the caller
            // supplies amounts and prices already formatted as text.
            resultSet.setString("entrust_amount", s);
        }

    }

    public final void setEntrustBs(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("entrust_bs");
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_bs", s);
        }

    }

    public final void setEntrustPrice(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("entrust_price");
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", s);
        }

    }

    public final void setEntrustProp(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("entrust_prop");
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_prop", s);
        }

    }

    /**
     * Overrides the inherited setter; this version writes exchange_type through the same blank,
     * add-row and set sequence as the other setters.
     */
    @Override
    public final void setExchangeType(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("exchange_type");
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", s);
        }

    }

    public final void setStockAccount(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("stock_account");
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_account", s);
        }

    }

    public final void setStockCode(String s) {
        if(this.resultSet != null) {
            resultSet.setBlank("stock_code");
            if(resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("stock_code", s);
        }

    }
}
