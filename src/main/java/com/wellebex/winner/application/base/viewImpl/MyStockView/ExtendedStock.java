/*
 * An Identifier whose type bits are fixed at 0, with an extra string key that also takes part in
 * equality.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.protocol.Identifier;

public final class ExtendedStock extends Identifier {
    private String extraCode;

    public ExtendedStock(String stock, String key) {
        super(stock, (short) 0);
        this.extraCode = key;
    }

    public final String isSpecialType() {
        return this.extraCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two ExtendedStocks are equal only when the base Identifier test passes and their
        // extraCode strings are also equal.
        boolean flag = super.equals(obj);
        if (flag) {
            ExtendedStock stock = (ExtendedStock) obj;

            return extraCode.equals(stock.extraCode) ? true : false;

        } else {
            return flag;
        }
    }
}
