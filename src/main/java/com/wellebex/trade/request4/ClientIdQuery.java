/*
 * Request built with 28364 that writes exchange_type into the inherited resultSet and reads
 * client_id back from it. Both methods treat a null resultSet as empty: the read yields "" and the
 * write is dropped.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class ClientIdQuery extends TradeRequest {
    public ClientIdQuery() {
        super(28364);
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
            // A row is added only when the set is empty, so calling this again adds no further
            // rows.
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("exchange_type", str);
        }
    }
}
