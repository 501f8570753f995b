/*
 * Reacts to a MarketEntrustFragment input. Any text change clears the positionGroup check and
 * rechecks the submit button, and gaining focus shows the fragment keyboard.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.views.widget.TextValueListener;

final class ClearInputListener implements TextValueListener {
    final MarketEntrustFragment fragment;

    ClearInputListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onTextChanged(String str) {
        fragment.positionGroup.clearCheck();
        fragment.updateSubmitState();
    }

    @Override
    public final void onFocusChanged(boolean z) {
        if (z) {
            fragment.keyBoard.show2();
        }
    }
}
