/*
 * Query built with 28365 that carries a date range. begin_date, end_date and exchange_type are
 * written into the inherited resultSet, and client_id is read from it. Each write calls setBlank
 * on the column, adds a row if the set is empty, then calls setString, and is skipped when
 * resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class DateRangeQuery extends TradeRequest {
    public DateRangeQuery() {
        super(28365);
    }

    /**
     * The value is stored as given: nothing here checks that begin_date precedes end_date or that
     * either is a valid date.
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
