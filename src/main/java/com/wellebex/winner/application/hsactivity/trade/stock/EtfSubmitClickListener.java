package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * Submit button of the ETF screen.
 */
final class EtfSubmitClickListener implements View.OnClickListener {
    final ETFPurchaseRedemptActivity activity;

    EtfSubmitClickListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onViewClick(v);
    }
}
