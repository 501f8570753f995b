/*
 * A runnable that puts the given text into the price field through setFormattedPrice and then
 * moves focus to the amount field, so entry continues with the quantity.
 */
package com.wellebex.winner.sharetransfer.widget;

/**
 * 设置价格后将焦点切换到数量输入框
 */
final class FocusCodeRunnable implements Runnable {
    final TransferTradeNormalEntrustView entrustView;
    final String code;

    FocusCodeRunnable(TransferTradeNormalEntrustView view, String str) {
        this.entrustView = view;
        this.code = str;
    }

    @Override
    public final void run() {
        this.entrustView.setFormattedPrice(this.code);
        this.entrustView.amountEdit.requestFocus();
    }
}
