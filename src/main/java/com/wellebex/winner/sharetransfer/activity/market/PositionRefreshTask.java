/*
 * Runnable that, when run, passes the captured list to setProps on the fragment's
 * entrustPropSpinner; the list is held by reference, not copied.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import java.util.List;

final class PositionRefreshTask implements Runnable {
    final MarketEntrustFragment fragment;
    final List list;

    PositionRefreshTask(MarketEntrustFragment marketEntrustFragment, List list) {
        this.fragment = marketEntrustFragment;
        this.list = list;
    }

    @Override
    public final void run() {
        fragment.entrustPropSpinner.setProps(this.list);
    }
}
