package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * Forwards every click to AssignTradeActivity.showConfirmDialog. The clicked view is ignored.
 */
final class AssignClickListener
        implements View.OnClickListener {
    final AssignTradeActivity activity;

    AssignClickListener(AssignTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AssignTradeActivity.showConfirmDialog(this.activity);
    }
}
