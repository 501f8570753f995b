/*
 * Posted by FundSplitHandler once a single lookup row has a name and an account; selects that
 * shareholder, then queries the available amount.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitQueryRefreshRunnable implements Runnable {
    final FundSplitHandler handler1;

    FundSplitQueryRefreshRunnable(FundSplitHandler handler) {
        this.handler1 = handler;
    }

    @Override
    public final void run() {
        this.handler1.activity.selectShareholder(this.handler1.activity.shareholderAccount);
        FundSplitActivity.queryAvailableAmount(this.handler1.activity);
    }
}
