/*
 * Runnable that copies the activity's stored update-time text into its time label, so the label
 * change can be queued as a task.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * 刷新股票详情页文本
 */
final class StockDetailTextRunnable implements Runnable {

    final StockDetailActivity activity;
    StockDetailTextRunnable(final StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timeText.setText(activity.updateTimeText);
    }
}
