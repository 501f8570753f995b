/*
 * One-shot pre-draw hook that opens codeEdit's drop-down just before the next draw.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.view.ViewTreeObserver;

final class DropDownShowListener implements ViewTreeObserver.OnPreDrawListener {
    final NeeqBaseBuySellActivity activity;

    /**
     * @param buySellActivity 买卖activity.
     */
    DropDownShowListener(final NeeqBaseBuySellActivity buySellActivity) {
        this.activity = buySellActivity;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps the drop-down from reopening on every later frame;
        // exceptions from showDropDown are swallowed and true lets drawing proceed.
        activity.codeEdit.getViewTreeObserver().removeOnPreDrawListener(this);
        try {
            activity.codeEdit.showDropDown();
        } catch (Exception e) {

        }
        return true;
    }
}
