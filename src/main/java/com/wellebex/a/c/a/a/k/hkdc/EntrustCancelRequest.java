/*
 * Builds cancel request 7765 by writing the entrust number and the exchange type into the first
 * row of the inherited resultSet.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 申报撤单
 */
public final class EntrustCancelRequest extends TradeRequest {
    public EntrustCancelRequest() {
        super(7765);
    }

    public EntrustCancelRequest(byte[] data) {
        super(data);
        setSeqNo(7765);
    }

    public final void setEntrustNo(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("entrust_no");
            // A row is added only when the set is empty, so both setters fill the same row in
            // either order; with a null resultSet nothing is written.
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_no", s);
        }
    }
    @Override
    public final void setExchangeType(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("exchange_type", s);
        }
    }
}
