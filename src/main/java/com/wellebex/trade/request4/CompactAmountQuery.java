/*
 * Query that can be created empty or from a byte array. It writes a compact id and an exchange
 * type into the inherited resultSet and exposes several of its columns as strings, such as
 * compact_amount and init_date. Every getter returns "" when resultSet is null, so an empty string
 * may also mean there is no result set at all.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class CompactAmountQuery extends TradeRequest {
    public CompactAmountQuery() {
        super(9056);
    }

    /**
     * Builds the request from the given bytes, then sets the sequence number to 9056, the same
     * value the no-argument constructor passes to super.
     */
    public CompactAmountQuery(byte[] bArr) {
        super(bArr);
        setSeqNo(9056);
    }

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getFundAccount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("fund_account");
        }
        return "";
    }

    /**
     * Calls setBlank on the column, adds a row if there is none, then writes the string; when
     * resultSet is null the id is dropped without notice.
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

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getClientId() {
        if (this.resultSet != null) {
            return this.resultSet.getString("client_id");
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

    public final String getCompactAmount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("compact_amount");
        }
        return "";
    }

    /**
     * Reads the same compact_id column that setCompactId writes.
     */
    public final String getCompactId() {
        if (this.resultSet != null) {
            return this.resultSet.getString("compact_id");
        }
        return "";
    }

    public final String getExchangeType() {
        if (this.resultSet != null) {
            return this.resultSet.getString("exchange_type");
        }
        return "";
    }

    public final String getInitDate() {
        if (this.resultSet != null) {
            return this.resultSet.getString("init_date");
        }
        return "";
    }

    public final String getStockAccount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("stock_account");
        }
        return "";
    }
}
