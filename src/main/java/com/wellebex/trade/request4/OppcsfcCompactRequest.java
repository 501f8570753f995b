/*
 * Request, created empty with 9054 or from a byte array, that writes several compact-related
 * columns, including compact_id, oppcsfc_compact_id and preend_flag, into the inherited resultSet
 * and reads entrust_no back. Its setters mirror those of PreendDateRequest: both write compact_id,
 * entrust_amount, init_date, stock_account and exchange_type. Where that class sets preend_date
 * and preend_reason, this one sets oppcsfc_compact_id and preend_flag. Every setter is a no-op
 * while resultSet is null, and only the first setter to find an empty set adds a row.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class OppcsfcCompactRequest extends TradeRequest {
    public OppcsfcCompactRequest() {
        super(9054);
    }

    /**
     * After building from the given bytes, sets the sequence number to 9054, the value the
     * no-argument constructor passes to super.
     */
    public OppcsfcCompactRequest(byte[] bArr) {
        super(bArr);
        setSeqNo(9054);
    }

    /**
     * compact_id and oppcsfc_compact_id are written by separate setters into separate columns, so
     * both must be set where both are needed.
     */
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

    public final void setOppcsfcCompactId(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("oppcsfc_compact_id");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("oppcsfc_compact_id", str);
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
     * The flag is stored as any string; no set of allowed values is enforced here.
     */
    public final void setPreendFlag(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("preend_flag");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("preend_flag", str);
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
