/*
 * Click listener for the merge screen. It starts FundMergeActivity.submitMerge only when the
 * clicked view's id is R.id.submit_button; clicks on any other view do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.winner.trades.R;

final class FundMergeSubmitListener implements View.OnClickListener {
    final FundMergeActivity activity;

    FundMergeSubmitListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.submit_button) {
            FundMergeActivity.submitMerge(this.activity);
        }

    }
}
