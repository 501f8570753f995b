/*
 * Multi-seat seller bound to MarginStockSellActivity; when there is no data it closes the progress
 * dialog, calls the activity's onRefresh and then clears its loading state.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;

final class MarginStockSellTask extends MultiSeatSeller {
    final MarginStockSellActivity activity;

    MarginStockSellTask(MarginStockSellActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void showNoData() {
        this.activity.dismissProgressDialog();
        this.activity.onRefresh();
        this.activity.setLoading(false);
    }
}
