/*
 * Query, created empty with 9003 or from a byte array, that writes ref_bs, ref_term, ref_type,
 * stock_code and exchange_type into the inherited resultSet and reads ref_rate back as a string.
 * The ref_rate and ref_term column names match those EntrustNoRequest writes. Every setter runs
 * setBlank, adds a row if none exist, then writes; nothing happens while resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class RefRateQuery extends TradeRequest {
    public RefRateQuery() {
        super(9003);
    }

    public RefRateQuery(byte[] bArr) {
        super(bArr);
        // Sets the sequence number to 9003 after building from bytes, matching the value the
        // no-argument constructor passes to super.
        setSeqNo(9003);
    }

    /**
     * Like the other setters, this does nothing while resultSet is null, so calling it before the
     * result set exists loses the value.
     */
    public final void setRefBs(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("ref_bs");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("ref_bs", str);
        }
    }

    public final void setRefTerm(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("ref_term");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("ref_term", str);
        }
    }

    public final void setRefType(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("ref_type");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("ref_type", str);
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
     * Returns the rate as text with no parsing, or "" when resultSet is null.
     */
    public final String getRefRate() {
        if (this.resultSet != null) {
            return this.resultSet.getString("ref_rate");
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
