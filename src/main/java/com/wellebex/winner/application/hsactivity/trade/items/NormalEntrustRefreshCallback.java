/*
 * On refresh, clears the pending account and reloads accounts, unless a code lookup is still
 * pending, in which case the refresh is dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.tools.RefreshListener;

final class NormalEntrustRefreshCallback implements RefreshListener {
    final TradeNormalEntrustView owner;

    NormalEntrustRefreshCallback(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onRefresh() {
        if (!owner.codeLookupPending) {
            owner.setPendingAccount(null);
            owner.loadAccounts();
        }
    }
}
