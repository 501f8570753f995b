/*
 * On every text change, refreshes the OK button text through updateOkButtonText and hides both
 * enableView and enableLabelView, whatever the new text is, including null or empty text.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * 文本变化后更新确认按钮文本并隐藏额外信息
 */
final class TextClearListener implements QueryResultListener {
    final TransferTradeNormalEntrustView entrustView;

    TextClearListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        this.entrustView.updateOkButtonText();
        if (s != null && s.length() > 0) {
        }
        this.entrustView.enableView.setVisibility(View.GONE);
        this.entrustView.enableLabelView.setVisibility(View.GONE);
    }
}
