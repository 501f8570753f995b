/*
 * Request built with 9092 that carries a date range plus exchange_type into the inherited
 * resultSet and reads fund_account and client_id back. It has the same members as
 * FundDateRangeQuery, which differs only in passing 9093 to super. Each setter writes into the
 * first row it creates, or the existing one, and does nothing when resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class FundDateRangeRequest extends TradeRequest {
    public FundDateRangeRequest() {
        super(9092);
    }

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getFundAccount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("fund_account");
        }
        return "";
    }

    /**
     * Stores the date as given; no check ties it to end_date, so an inverted range passes through
     * unchanged.
     */
    public final void setBeginDate(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("begin_date");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("begin_date", str);
        }
    }

    public final void setEndDate(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("end_date");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("end_date", str);
        }
    }

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getClientId() {
        // Yields "" when resultSet is null, otherwise the client_id column as the result set
        // returns it.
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
}
