package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;

/**
 * Refreshes only the top and bottom price fields. It uses values already on the view, divided by
 * view.level and formatted for the holding's product.
 */
final class HKStockInfoUpdater implements Runnable {
    final ColligateHKStockInfoView view;

    final Holding holding;

    HKStockInfoUpdater(ColligateHKStockInfoView view, Holding holding) {
        this.view = view;
        this.holding = holding;
    }

    @Override
    public final void run() {
        view.dailyLimitView.setText(SecurityInfoTable.formatFor(holding.getProduct())
                .format(view.lastPrice / view.level));

        view.limitDownView.setText(SecurityInfoTable.formatFor(holding.getProduct())
                .format(view.changeRate / view.level));
    }
}
