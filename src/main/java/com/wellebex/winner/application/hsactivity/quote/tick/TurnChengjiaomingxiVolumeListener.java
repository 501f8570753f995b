/*
 * Moves the Turn activity's pageOffset by the given step and requests a new snapshot. Each query
 * shows the progress dialog, clears chengjiaoView's items and sends the product, cursorList,
 * rowsPerPage + 1, tickHandler, the start time converted by timeToIndex and the new offset. The
 * reply arrives through tickHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.winner.network.TradeRequests;

final class TurnChengjiaomingxiVolumeListener implements TurnVolumeStepListener {

    final TurnChengjiaomingxiActivity activity;

    TurnChengjiaomingxiVolumeListener(TurnChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void increase(short step) {
        // The result is cast to short, so an offset of 32767 plus a step of 1 wraps to -32768.
        activity.pageOffset = (short) (activity.pageOffset + step);
        query();
    }

    private void query() {
        activity.showProgressDialog();

        activity.chengjiaoView.clearItems();
        TradeRequests.sendQuoteSnapshot(activity.stock.getProduct()
                , activity.cursorList
                , activity.rowsPerPage + 1
                , activity.tickHandler
                , (short) activity.timeToIndex(activity.startTimeEdit.getText().toString()), activity.pageOffset);
    }

    @Override
    public final void decrease(short step) {
        activity.pageOffset = (short) (activity.pageOffset - step);
        query();
    }
}
