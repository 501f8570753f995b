/*
 * Forwards every text change, exactly as received, to
 * TransferTradeNormalEntrustView.handleInputChanged; the class keeps no state of its own and adds
 * no checks.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * 文本输入后通知价格变化的监听器
 */
final class TextInputListener implements QueryResultListener {
    final TransferTradeNormalEntrustView entrustView;

    TextInputListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        this.entrustView.handleInputChanged(s);
    }
}
