/*
 * Writes the lucky-query info text. When userFunds covers requiredAmount, only the pay hint is
 * shown. Otherwise the hint, funds and shortfall texts are joined, and two colour spans mark the
 * hint and the rest.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trades.R;

/**
 * 更新金额文本显示
 */
final class LuckyAmountTextRunnable implements Runnable {
    final IPOLuckyQueryGDZQActivity activity;

    LuckyAmountTextRunnable(IPOLuckyQueryGDZQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Funds equal to the required amount count as enough, so no shortfall text appears.
        if (this.activity.userFunds >= this.activity.requiredAmount) {
            this.activity.infoTextView.setText(this.activity.payHintText);
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(this.activity.payHintText + this.activity.fundsText + this.activity.shortfallText);
        // The first colour covers the hint and the second covers the funds and shortfall text to
        // the end. The one character right after the hint falls in neither span.
        ForegroundColorSpan span1 = new ForegroundColorSpan(StockColors.getColorById(R.color._454545));
        ForegroundColorSpan span2 = new ForegroundColorSpan(StockColors.getColorById(R.color._e30412));
        // The second span
        // starts one past the hint, so with a 5-character hint it begins at 6.
        style.setSpan(span1, 0, this.activity.payHintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span2, this.activity.payHintText.length() + 1, (this.activity.payHintText + this.activity.fundsText + this.activity.shortfallText).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.activity.infoTextView.setText(style);
    }
}
