/*
 * Builds and reads a trade message for function number 28901. Amount, price, entrust_prop,
 * prop_seat_no, exchange type, stock account and stock code are written into one row of the
 * inherited resultSet. entrust_no is read back through getEntrustNo. Every setter ignores a null
 * resultSet, calls setBlank on its column and adds a row only when the result set has none. Amount
 * and price stay Strings throughout, so no numeric parsing or rounding happens in this class.
 */
package com.wellebex.a.c.a.a.k.entrust;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustOrderRequest extends TradeRequest {

    public EntrustOrderRequest() {
        super(28901);
    }

    /**
     * Byte-array path: after super consumes the data, sets function number 28901 explicitly so it
     * matches the no-arg constructor's value.
     */
    public EntrustOrderRequest(byte[] datas) {
        super(datas);
        this.setFunctionNo(28901);
    }

    /**
     * tag:entrust_amount
     * type:String
     */
    public final void setEntrustAmount(String entrustAmount) {
        // Stores entrust_amount as given. A null resultSet makes this a no-op rather than an
        // error.
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_amount");
            // Only an empty result set gets a new row. For example, if setEntrustPrice ran first,
            // the count is already 1 here and nothing is added.
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_amount", entrustAmount);
        }
    }

    /**
     * tag:entrust_price
     * type:String
     */
    public final void setEntrustPrice(String entrustPrice) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_price");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_price", entrustPrice);
        }
    }

    /**
     * tag:entrust_prop
     * type:String
     */
    public final void setEntrustProp(String entrustProp) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_prop");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("entrust_prop", entrustProp);
        }
    }

    /**
     * tag:prop_seat_no
     * type:String
     */
    public final void setPropSeatNo(String propSeatNo) {
        // Writes prop_seat_no with the same blank, add-row, set sequence as the other setters. It
        // is not an override of TradeRequest.
        if (this.resultSet != null) {
            this.resultSet.setBlank("prop_seat_no");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("prop_seat_no", propSeatNo);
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
     * tag:entrust_no
     * type:String
     */
    public final String getEntrustNo() {

        // Reads entrust_no when resultSet exists. Otherwise it returns an empty string, so callers
        // never get null from a missing result set.
        if (this.resultSet != null) {
            return this.resultSet.getString("entrust_no");
        }
        return "";
    }
}
