package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.winner.network.TradeRequests;

final class ChengjiaomingxiVolumeListener implements TickCallback {

    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiVolumeListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void increase(short step) {
        // The short cast wraps the sum once it passes 32767.
        activity.volumeStep = (short) (step + activity.volumeStep);
        query();
    }

    /**
     * Clears the view's entries before querying, so old rows are gone while the reply is pending.
     * The start time text is turned into an index and cast to short.
     */
    private void query() {
        activity.showProgressDialog();

        activity.tickView.clearEntries();
        TradeRequests.sendTickQuery(activity.stock.getProduct()
                , activity.tickList
                , activity.pageIndex + 1
                , activity.handler18
                , (short) activity.timeToIndex(activity.startTimeEdit.getText().toString()), activity.volumeStep);
    }

    @Override
    public final void decrease(short step) {
        activity.volumeStep = (short) (activity.volumeStep - step);
        query();
    }
}
