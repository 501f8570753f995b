/*
 * Posted by FundMergeHandler once a single lookup row has a name and an exchange type; selects the
 * matching shareholder, then queries fund info.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeQueryRefreshRunnable implements Runnable {
    final FundMergeHandler handler1;

    FundMergeQueryRefreshRunnable(FundMergeHandler handler) {
        this.handler1 = handler;
    }

    @Override
    public final void run() {
        this.handler1.activity.selectShareholder(this.handler1.activity.userToken);
        FundMergeActivity.queryFundInfo(this.handler1.activity);
    }
}
