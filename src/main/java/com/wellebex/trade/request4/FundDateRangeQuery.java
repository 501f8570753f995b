/*
 * Request built with 9093 that writes begin_date, end_date and exchange_type into the inherited
 * resultSet and reads fund_account and client_id from it. Its members match FundDateRangeRequest
 * exactly; only the value passed to super differs, 9093 here and 9092 there. All accessors return
 * "" or do nothing while resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class FundDateRangeQuery extends TradeRequest {
    public FundDateRangeQuery() {
        super(9093);
    }

    /**
     * Returns "" instead of null when there is no result set, so callers need no null check.
     */
    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getFundAccount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("fund_account");
        }
        return "";
    }

    /**
     * The date is passed through as a string with no format or ordering check; setBlank, then a
     * row if the set is empty, then the write.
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
