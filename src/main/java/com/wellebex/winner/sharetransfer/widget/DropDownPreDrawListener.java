/*
 * A pre-draw hook that opens the stock code suggestion drop-down when the input is about to draw.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.ViewTreeObserver;

/**
 * 下拉建议列表预绘制时的监听器，弹出下拉列表
 */
final class DropDownPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TransferTradeNormalEntrustView entrustView;

    DropDownPreDrawListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    public final boolean onPreDraw() {
        // Removing itself first makes it fire once; returning true lets the frame draw, and any
        // failure to show the list is swallowed.
        this.entrustView.stockCodeInput.getViewTreeObserver().removeOnPreDrawListener(this);
        try {
            this.entrustView.stockCodeInput.showDropDown();
        } catch (Exception e) {
        }
        return true;
    }
}
