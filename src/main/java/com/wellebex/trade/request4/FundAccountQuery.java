/*
 * Request built with 9057 that writes exchange_type into the inherited resultSet and reads
 * fund_account and client_id out of it. The reads fall back to "" and the write is skipped while
 * resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class FundAccountQuery extends TradeRequest {
    public FundAccountQuery() {
        super(9057);
    }

    @Override // com.wellebex.a.c.a.a.message.TradeRequest
    public final String getFundAccount() {
        if (this.resultSet != null) {
            return this.resultSet.getString("fund_account");
        }
        return "";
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
        // The row is created only when the set has none, so calling setExchangeType again adds no
        // further rows.
        if (this.resultSet != null) {
            this.resultSet.setBlank("exchange_type");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("exchange_type", str);
        }
    }
}
