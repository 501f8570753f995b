/*
 * Routes clicks on the risk tips screen. The confirm button sends the sign record through
 * FundRiskTipsActivity.sendSignRecord, the cancel button finishes the activity, and other views
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.winner.trades.R;

final class FundRiskTipsClickListener implements View.OnClickListener {
    final FundRiskTipsActivity activity;

    FundRiskTipsClickListener(FundRiskTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_confirm) {
            FundRiskTipsActivity.sendSignRecord(this.activity);
        } else if (viewId == R.id.btn_cancel) {
            this.activity.finish();
        }

    }
}
