/*
 * Request, created empty with 9053 or from a byte array, that writes compact and date columns such
 * as compact_id, init_date, preend_date and preend_reason into the inherited resultSet and reads
 * entrust_no back. It shares compact_id, entrust_amount, init_date, stock_account and
 * exchange_type with OppcsfcCompactRequest. Each setter calls setBlank on its column, adds a row
 * only when the set is empty, then writes, so every setter call targets one row. A null resultSet
 * turns every setter into a no-op and the getter into "".
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class PreendDateRequest extends TradeRequest {
    public PreendDateRequest() {
        super(9053);
    }

    public PreendDateRequest(byte[] bArr) {
        super(bArr);
        // Builds from the given bytes, then sets the sequence number to 9053, the same value the
        // no-argument constructor passes to super.
        setSeqNo(9053);
    }

    public final void setCompactId(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("compact_id");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("compact_id", str);
        }
    }

    public final void setEntrustAmount(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_amount");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("entrust_amount", str);
        }
    }

    public final void setInitDate(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("init_date");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("init_date", str);
        }
    }

    /**
     * The date is stored as given, with no format check and no comparison against init_date.
     */
    public final void setPreendDate(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("preend_date");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("preend_date", str);
        }
    }

    /**
     * Returns "" when resultSet is null, otherwise the entrust_no column.
     */
    public final String getEntrustNo() {
        if (this.resultSet != null) {
            return this.resultSet.getString("entrust_no");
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

    /**
     * The reason is stored as free text, unchanged; an empty string is written like any other
     * value.
     */
    public final void setPreendReason(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("preend_reason");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("preend_reason", str);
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
}
