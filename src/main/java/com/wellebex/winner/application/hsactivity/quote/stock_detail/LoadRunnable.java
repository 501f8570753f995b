package com.wellebex.winner.application.hsactivity.quote.stock_detail;

final class LoadRunnable
    implements Runnable
{

    final StockDetailActivity activity;
    final long timeMillis;

    LoadRunnable(StockDetailActivity stockdetailactivity, long l)
    {
        activity = stockdetailactivity;
        timeMillis = l;
    }

    @Override
    public final void run()
    {
        // The time value captured at construction is passed to access$15700 when this runs.
        StockDetailActivity.access$15700(activity, timeMillis);
    }
}
