/*
 * Watches SellFragment's price input. Each text change rechecks the submit button, and focus
 * changes do nothing, so no keyboard is shown here.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.views.widget.TextValueListener;

final class PriceInputWatcher implements TextValueListener {
    final SellFragment fragment;

     PriceInputWatcher(SellFragment sellFragment) {
        this.fragment = sellFragment;
    }

    @Override
    public final void onTextChanged(String str) {
        fragment.updateSubmitState();
    }

    @Override
    public final void onFocusChanged(boolean z) {
    }
}
