/*
 * Reacts to edits of the stock code input by keeping or dropping the suggestion drop-down,
 * clearing the form when the code reaches full length, and starting a quote request for non-empty
 * text. It reads and writes shared fields of TransferTradeNormalEntrustView, such as pendingSync,
 * stockInfo, resultData and marketType.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * 文本输入源变化时的监听器，处理股票代码输入
 */
final class InputChangeListener implements QueryResultListener {
    final TransferTradeNormalEntrustView entrustView;

    InputChangeListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // pendingSync skips one event only, because it is reset here before returning.
        if (this.entrustView.pendingSync) {
            this.entrustView.pendingSync = false;
            return;
        }
        // While refreshing, or when the text equals the current stock's product name, suggestions
        // are dropped instead of searched.
        if (this.entrustView.refreshing || (this.entrustView.stockInfo != null && this.entrustView.stockInfo.getProductName().equals(s.toString()))) {
            this.entrustView.resultData = null;
            this.entrustView.stockCodeInput.setAdapter(null);
            this.entrustView.stockCodeInput.setDropDownHeight(0);
            return;
        }
        // Text longer than maxLength after trimming is ignored. With maxLength 6, "60" sets the
        // list to a quarter of the screen height and requests quotes, while a 6-character code
        // hides the list, clears the form and marketType, and still requests a quote.
        if (s.toString().trim().length() <= this.entrustView.maxLength) {
            if (s.length() != this.entrustView.maxLength) {
                this.entrustView.stockCodeInput.setDropDownHeight(WinnerApplication2.screenHeight / 4);
            } else {
                this.entrustView.resultData = null;
                this.entrustView.stockCodeInput.setAdapter(null);
                this.entrustView.stockCodeInput.setDropDownHeight(0);
                this.entrustView.clear(false);
                this.entrustView.marketType = "";
            }
            if (s.length() > 0) {
                this.entrustView.stockInfo = null;
                this.entrustView.requestQuote(s);
                return;
            }
            // Empty text only clears the form and leaves stockInfo as it was.
            this.entrustView.clear(false);
        }
    }
}
