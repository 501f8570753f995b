/*
 * When the overflowing text passed to onOverflow is exactly a single "-", sets the merge
 * activity's confirmed flag; any other text leaves the flag as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class FundMergeInputListener implements InputTextListener {
    final FundMergeActivity activity;

    FundMergeInputListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOverflow(CharSequence text) {
        if (text.toString().equals("-")) {
            this.activity.confirmed = true;
        }

    }
}
