/*
 * Builds withdraw request 9995, whose only field, entrust_no, is written into the first row of the
 * inherited resultSet, creating that row if the set is empty.
 */
package com.wellebex.a.c.a.a.k.hkdc;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @function 港股交易撤单
 */
public final class EntrustWithdrawRequest extends TradeRequest {
    public EntrustWithdrawRequest() {
        super(9995);
    }

    public final void setEntrustNo(String s) {
        if (this.resultSet != null) {
            resultSet.setBlank("entrust_no");
            if (resultSet.getRowCount() == 0)
                resultSet.addRow();
            resultSet.setString("entrust_no", s);
        }
    }
}
