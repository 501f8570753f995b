/*
 * Request, created empty with 9051 or from a byte array, that fills several columns of the
 * inherited resultSet, among them stock_code, entrust_amount and ref_rate, and reads entrust_no
 * back. Every setter follows one pattern: setBlank on the column, add a row if the set is empty,
 * then setString. The first setter to run on an empty set therefore adds the single row, and later
 * setters add none, whatever order they are called in. With a null resultSet, every setter is a
 * no-op.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class EntrustNoRequest extends TradeRequest {
    public EntrustNoRequest() {
        super(9051);
    }

    public EntrustNoRequest(byte[] bArr) {
        super(bArr);
        // Applies 9051 as the sequence number after building from bytes, the same value the
        // no-argument constructor passes to super.
        setSeqNo(9051);
    }

    public final void setCbpconferId(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("cbpconfer_id");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("cbpconfer_id", str);
        }
    }

    /**
     * The amount goes in as a string; no numeric or range check happens here, so formatting is
     * left to the caller.
     */
    public final void setEntrustAmount(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_amount");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("entrust_amount", str);
        }
    }

    /**
     * RefRateQuery writes a ref_term column and reads a ref_rate column of the same names; this
     * class only writes both.
     */
    public final void setRefRate(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("ref_rate");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("ref_rate", str);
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
     * Returns "" when resultSet is null, otherwise whatever the result set holds under entrust_no.
     */
    public final String getEntrustNo() {
        if (this.resultSet != null) {
            return this.resultSet.getString("entrust_no");
        }
        return "";
    }
}
