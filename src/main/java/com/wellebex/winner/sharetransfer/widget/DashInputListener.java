/*
 * Sets the entry view's pendingSync flag when the overflow text is exactly a dash, so
 * InputChangeListener skips its next text change and only clears the flag.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

/**
 * 输入"-"时标记下一次文本变化需跳过处理
 */
final class DashInputListener implements InputTextListener {
    final TransferTradeNormalEntrustView entrustView;

    DashInputListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onOverflow(CharSequence s) {
        // Only text equal to "-" sets the flag; any other overflow leaves the flag as it is.
        if (s.toString().equals("-")) {
            this.entrustView.pendingSync = true;
        }
    }
}
