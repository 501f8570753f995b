/*
 * Holds the views of one expanded child row: five buy rows and five sale rows, each a
 * BuySaleRowHolder created up front so the adapter can assign their text views by index without
 * null checks.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.TextView;

final class ChildViewHolder {
    final WinnersListActivity activity;

    BuySaleRowHolder[] buyRows;
    BuySaleRowHolder[] saleRows;
    TextView netBalanceView;
    TextView netRateView;
    TextView typeView;
    TextView nameView;

    public ChildViewHolder(WinnersListActivity activity) {
        this.activity = activity;
        buyRows = new BuySaleRowHolder[5];
        saleRows = new BuySaleRowHolder[5];

        for (int i = 0; i < 5; i++) {
            buyRows[i] = new BuySaleRowHolder(this);
        }
        for (int i = 0; i < 5; i++) {
            saleRows[i] = new BuySaleRowHolder(this);
        }

    }

}
