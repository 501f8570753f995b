/*
 * The flag set here is read and cleared by FundSplitCodeListener.onTextChanged; any text other
 * than a lone "-" leaves the flag as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class FundSplitInputListener implements InputTextListener {
    final FundSplitActivity activity;

    FundSplitInputListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOverflow(CharSequence text) {
        // the next code change is skipped after a "-" comes in
        if (text.toString().equals("-")) {
            this.activity.queryInProgress = true;
        }

    }
}
