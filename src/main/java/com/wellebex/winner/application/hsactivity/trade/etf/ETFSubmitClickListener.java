package com.wellebex.winner.application.hsactivity.trade.etf;

import android.view.View;

/**
 * The submit button of an ETF order screen.
 */
final class ETFSubmitClickListener implements View.OnClickListener {
    final ETFMainActivity activity;

    ETFSubmitClickListener(ETFMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submit();
    }
}
