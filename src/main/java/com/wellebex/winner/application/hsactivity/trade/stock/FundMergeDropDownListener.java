/*
 * Opens the fund code suggestions when the field is about to draw, which is after the new adapter
 * has been installed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.ViewTreeObserver;

final class FundMergeDropDownListener
        implements ViewTreeObserver.OnPreDrawListener {
    final FundMergeQueryTask task;

    FundMergeDropDownListener(FundMergeQueryTask task) {
        this.task = task;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver vto = this.task.activity.fundCodeEdit.getViewTreeObserver();
        // Removing itself first makes this listener run only once. Errors from showDropDown are
        // ignored, and drawing always goes ahead.
        vto.removeOnPreDrawListener(this);
        try {
            this.task.activity.fundCodeEdit.showDropDown();
        } catch (Exception localException) {
        }
        return true;
    }
}
