/*
 * For each order row, returns null when its occur_balance field is exactly "0" and the fixed
 * button label otherwise, so an empty or missing balance still gets the label.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.text.TextUtils;

public final class CancelOrderLabel extends OptionButtonAdapter {
    public CancelOrderLabel(Context context) {
        super(context);
    }

    @Override
    protected final CharSequence getButtonText(int index) {
        tradeData.setRowIndex(index);
        String occurBalance = tradeData.getString("occur_balance");
        if (!TextUtils.isEmpty(occurBalance) && ("0".equals(occurBalance))) {
            return null;
        }
        return "撤单";
    }
}
