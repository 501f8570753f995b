/*
 * Click listener for the split screen. It calls FundSplitActivity.submitSplit only when the
 * clicked view's id is R.id.submit_button; other views do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.winner.trades.R;

final class FundSplitSubmitListener implements View.OnClickListener {
    final FundSplitActivity activity;

    FundSplitSubmitListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.submit_button) {
            FundSplitActivity.submitSplit(this.activity);
        }

    }
}
