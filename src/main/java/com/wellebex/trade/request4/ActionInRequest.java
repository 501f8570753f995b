/*
 * Wraps TradeRequest as a request built with the value 9055. It reads fund_account and client_id
 * from the inherited resultSet and writes action_in and exchange_type into it. Every accessor
 * checks resultSet for null first: reads then return an empty string and writes do nothing.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class ActionInRequest extends TradeRequest {
    public ActionInRequest() {
        super(9055);
    }

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getFundAccount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("fund_account");
        }
        return "";
    }

    /**
     * Calls setBlank on the column, then adds a row when the result set has none, so the value is
     * written only once at least one row exists; repeat calls add no further rows.
     */
    public final void setActionIn(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("action_in");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("action_in", str);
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
