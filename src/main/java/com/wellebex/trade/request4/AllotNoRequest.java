/*
 * Request built with 9052 that fills allot_no and entrust_no in the inherited resultSet; each
 * setter is skipped entirely while resultSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.message.TradeRequest;

/* loaded from: classes.dex */
public final class AllotNoRequest extends TradeRequest {
    public AllotNoRequest() {
        super(9052);
    }

    public final void setAllotNo(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("allot_no");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("allot_no", str);
        }
    }

    /**
     * Uses the same order as setAllotNo: setBlank, add a row only if none exist, then write.
     * Whichever setter runs second finds a row already present and adds none.
     */
    public final void setEntrustNo(String str) {
        if (this.resultSet != null) {
            this.resultSet.setBlank("entrust_no");
            if (this.resultSet.getRowCount() == 0) {
                this.resultSet.addRow();
            }
            this.resultSet.setString("entrust_no", str);
        }
    }
}
