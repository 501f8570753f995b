package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * Code field watcher of the ETF screen: an accepted code starts the code query.
 */
final class EtfQueryListener implements QueryResultListener {
    final ETFPurchaseRedemptActivity activity;

    EtfQueryListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text) {
        activity.onStockCodeChanged(text);
    }
}
