/*
 * Opens the code drop-down once, just before the next draw after the adapter is set. It removes
 * itself first so later draws do not reopen the list, swallows any exception from showDropDown,
 * and returns true so drawing goes ahead.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.ViewTreeObserver;

final class FundSplitPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FundSplitAdapterRunnable runnable;

    FundSplitPreDrawListener(FundSplitAdapterRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean onPreDraw() {
        this.runnable.activity.fundCodeEdit.getViewTreeObserver().removeOnPreDrawListener(this);

        try {
            this.runnable.activity.fundCodeEdit.showDropDown();
        } catch (Exception ignored) {
        }

        return true;
    }
}
