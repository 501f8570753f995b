/*
 * Builds request 9993 by writing seven string fields into one row of the inherited resultSet, and
 * exposes the entrust_no field through getEntrustNo. Both constructors end on 9993: the
 * no-argument form passes it to TradeRequest, while the byte-array form hands the bytes up first
 * and then sets 9993 as the sequence number. Every setter does nothing on a null resultSet;
 * otherwise it calls setBlank on the field, adds a row only if none exists, then calls setString.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 港股交易
 */
public final class HkEntrustRequest extends TradeRequest {
    public HkEntrustRequest() {
        super(9993);
    }

    public HkEntrustRequest(byte[] data) {
        super(data);
        // This comes after super(data) because Java runs the superclass constructor first; the
        // number is then applied on top of whatever the bytes set up.
        setSeqNo(9993);
    }

    public final void setEntrustType(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("entrust_type");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_type", s);
        }
    }
    public final void setHkszBusinessType(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("hksz_business_type");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("hksz_business_type", s);
        }
    }
    public final void setEntrustAmount(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("entrust_amount");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_amount", s);
        }
    }
    public final void setHkdcCorpbehaviorCode(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("hkdc_corpbehavior_code");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("hkdc_corpbehavior_code", s);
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

    /**
     * Returns "" when resultSet is null, and otherwise whatever getString yields for entrust_no.
     */
    public final String getEntrustNo() {
        return resultSet == null ? "" : resultSet.getString("entrust_no");
    }
}
