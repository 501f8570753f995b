/*
 * A runnable that writes the two given texts into priceUpView and priceLowView, using "--" for a
 * null or empty text, and sets each view's colour from a fixed colour resource.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.text.TextUtils;

import com.wellebex.winner.sharetransfer.R;

/**
 * 更新价格涨跌文本的runnable
 */
final class QuoteTextUpdater implements Runnable {
    final TransferTradeNormalEntrustView entrustView;
    final String priceText;
    final String rateText;

    QuoteTextUpdater(TransferTradeNormalEntrustView view, String str, String str2) {
        this.entrustView = view;
        this.priceText = str;
        this.rateText = str2;
    }

    public final void run() {

        if (TextUtils.isEmpty(this.priceText)) {
            this.entrustView.priceUpView.setText("--");
        } else {
            this.entrustView.priceUpView.setText(this.priceText);
        }
        // The colour is set on every run, including when the text is "--".
        this.entrustView.priceUpView.setTextColor(this.entrustView.getResources().getColor(R.color._f24957));
        if (TextUtils.isEmpty(this.rateText)) {
            this.entrustView.priceLowView.setText("--");
        } else {
            this.entrustView.priceLowView.setText(this.rateText);
        }
        this.entrustView.priceLowView.setTextColor(this.entrustView.getResources().getColor(R.color._07a75a));
    }
}
