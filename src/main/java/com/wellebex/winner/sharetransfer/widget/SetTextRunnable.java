/*
 * A runnable that replaces the entry view's price field text with the given string, so the update
 * can be posted and run later.
 */
package com.wellebex.winner.sharetransfer.widget;

/**
 * 更新价格输入框文本
 */
final class SetTextRunnable implements Runnable {
    final TransferTradeNormalEntrustView entrustView;
    final String text;

    SetTextRunnable(TransferTradeNormalEntrustView view, String str) {
        this.entrustView = view;
        this.text = str;
    }

    public final void run() {
        this.entrustView.priceEdit.setText(this.text);
    }
}
