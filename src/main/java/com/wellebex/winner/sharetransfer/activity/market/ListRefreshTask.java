/*
 * Runnable that, when run, passes the captured list to setAccounts on the fragment's account
 * spinner; the list is held by reference, not copied.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import java.util.List;

final class ListRefreshTask implements Runnable {
    final MarketEntrustFragment fragment;
    final List list;

    ListRefreshTask(MarketEntrustFragment marketEntrustFragment, List list) {
        this.fragment = marketEntrustFragment;
        this.list = list;
    }

    @Override
    public final void run() {
        fragment.accountSpinner.setAccounts(this.list);
    }
}
