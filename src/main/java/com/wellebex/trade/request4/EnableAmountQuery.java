/*
 * Query, created empty with 9050 or from a byte array, that writes stock_account, stock_code and
 * exchange_type into the inherited resultSet. It reads enable_amount back as a string. The setters
 * do nothing and the getter returns "" while resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class EnableAmountQuery extends TradeRequest {
    public EnableAmountQuery() {
        super(9050);
    }

    /**
     * Builds from the given bytes, then sets the sequence number to 9050, matching the value the
     * no-argument constructor passes to super.
     */
    public EnableAmountQuery(byte[] bArr) {
        super(bArr);
        setSeqNo(9050);
    }

    public final void setStockAccount(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_account");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("stock_account", str);
        }
    }

    public final void setStockCode(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("stock_code");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("stock_code", str);
        }
    }

    /**
     * Returns the amount as text with no parsing. A caller that needs a number must convert it and
     * handle the "" returned for a null resultSet.
     */
    public final String getEnableAmount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("enable_amount");
        }
        return "";
    }

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final void setExchangeType(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("exchange_type", str);
        }
    }
}
