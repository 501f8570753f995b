/*
 * Watches a MarketEntrustFragment price input. Each text change rechecks the submit button and
 * calls refreshBuyInfo, and gaining focus shows the fragment keyboard.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.views.widget.TextValueListener;

final class PriceTextListener implements TextValueListener {
    final MarketEntrustFragment fragment;

    PriceTextListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onTextChanged(String str) {
        fragment.updateSubmitState();
        fragment.refreshBuyInfo();
    }

    @Override
    public final void onFocusChanged(boolean z) {
        if (z) {
            fragment.keyBoard.show2();
        }
    }
}
