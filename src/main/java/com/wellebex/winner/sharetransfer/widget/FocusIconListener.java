package com.wellebex.winner.sharetransfer.widget;

import android.view.View;

/**
 * 输入框获取焦点时显示或隐藏清除按钮的监听器
 */
final class FocusIconListener implements View.OnFocusChangeListener {
    final TransferTradeNormalEntrustView entrustView;

    FocusIconListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the clear button only when a stock is chosen. Losing focus always
        // hides it.
        if (hasFocus) {
            if (this.entrustView.stockInfo == null) {
                return;
            }
            this.entrustView.clearButton.setVisibility(View.VISIBLE);
            return;
        }
        this.entrustView.clearButton.setVisibility(View.GONE);
    }
}
