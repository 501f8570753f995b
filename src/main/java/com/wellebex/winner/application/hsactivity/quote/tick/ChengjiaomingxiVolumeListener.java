/*
 * Moves the activity's step counter up or down by the given amount and then requests a new
 * snapshot. Each query shows the progress dialog, clears the tick view's entries and sends the
 * product, the tick list, queryType + 1, handler18, the start time converted by timeToIndex and
 * the new step. The reply comes back through handler18.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.winner.network.TradeRequests;

final class ChengjiaomingxiVolumeListener implements TickCallback {

    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiVolumeListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void increase(short step) {
        // The sum is cast back to short, so 32767 plus 1 wraps to -32768.
        activity.step = (short) (step + activity.step);
        query();
    }

    private void query() {
        activity.showProgressDialog();

        activity.tickView.clearEntries();
        TradeRequests.sendQuoteSnapshot(activity.stock.getProduct()
                , activity.tickList
                , activity.queryType + 1
                , activity.handler18
                , (short) activity.timeToIndex(activity.startTimeEdit.getText().toString()), activity.step);
    }

    @Override
    public final void decrease(short step) {
        activity.step = (short) (activity.step - step);
        query();
    }
}
