/*
 * Forwards every text change reported through QueryResultListener unchanged to the activity's
 * handleQuoteTextChanged; all handling happens in the activity.
 */
package com.wellebex.winner.sharetransfer.neeq;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class TextChangeListener implements QueryResultListener {
    final NeeqBaseBuySellActivity activity;

    /**
     * @param buySellActivity 买卖activity.
     */
    TextChangeListener(final NeeqBaseBuySellActivity buySellActivity) {
        this.activity = buySellActivity;
    }

    @Override
    public final void onTextChanged(CharSequence text) {
        activity.handleQuoteTextChanged(text);
    }
}
