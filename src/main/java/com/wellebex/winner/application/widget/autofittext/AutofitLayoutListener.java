package com.wellebex.winner.application.widget.autofittext;

import android.view.View;

/**
 * Fits the text again when the view's width changes.
 */
final class AutofitLayoutListener implements View.OnLayoutChangeListener {
    final AutofitHelper helper;

    AutofitLayoutListener(AutofitHelper helper, byte unused) {
        this.helper = helper;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft) {
            helper.autofit();
        }
    }
}
