package com.wellebex.winner.application.hsactivity.trade.stock;

final class RefreshListRunnable implements Runnable
{
    RefreshListRunnable(TradeListActivity var1)
    {
        this.activity = var1;
    }

    /**
     * Reads response when run, not when constructed, so it refreshes with the latest list.
     */
    public final void run()
    {
        this.activity.refreshList(this.activity.response);
    }

    private final TradeListActivity activity;
}
