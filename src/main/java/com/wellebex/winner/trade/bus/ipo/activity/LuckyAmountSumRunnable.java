/*
 * Refreshes the list from the response, then totals the money needed across all rows. It appends
 * the formatted total to payHintText and refreshes the lucky list.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.winner.tools.AmountFormatter;

/**
 * 计算中签金额
 */
final class LuckyAmountSumRunnable implements Runnable {
    final IPOLuckyQueryGDZQActivity activity;

    LuckyAmountSumRunnable(IPOLuckyQueryGDZQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.refreshList(this.activity.response);
        // The total restarts at zero on each run, so only the rows of the current response are
        // counted.
        this.activity.requiredAmount = 0.0d;
        for (int i = 0; i < this.activity.response.getRowCount(); i++) {
            this.activity.response.setRowIndex(i);
            // For rows 100 × 12.5 and 200 × 3.0 the total is 1250 + 600 = 1850.0. A blank or
            // non-numeric field makes Double.valueOf throw.
            this.activity.requiredAmount += Double.valueOf(this.activity.response.getString("occur_amount")).doubleValue() * Double.valueOf(this.activity.response.getString("business_price")).doubleValue();
        }
        this.activity.payHintText += AmountFormatter.formatAmount(String.valueOf(this.activity.requiredAmount)).getFormatted();
        this.activity.refreshLuckyList();
    }
}
