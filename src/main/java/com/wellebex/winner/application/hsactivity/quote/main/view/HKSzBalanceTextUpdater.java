package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

/**
 * Does the same formatting as the ganggu updater, but writes to the hugu balance and limit views.
 * Balance and limit are fixed at construction and formatted each time run is called.
 */
final class HKSzBalanceTextUpdater implements Runnable {
    final HKSzBalanceView balanceView;
    final String balance;
    final String limit;

    HKSzBalanceTextUpdater(HKSzBalanceView hKSzBalanceView, String str, String str2) {
        this.balanceView = hKSzBalanceView;
        this.balance = str;
        this.limit = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The formatted text is computed once and shared by the unit check, the span indices and
        // setText.
        String strG = StringUtils.formatAmount(this.balance);
        this.balanceView.huguLimitView.setText("每日上限:" + StringUtils.formatAmount(this.limit));
        // A balance without a unit suffix is shown as plain text, with no styling.
        if (!StringUtils.endsWithUnit(strG)) {
            this.balanceView.huguBalanceView.setText(strG);
            return;
        }
        // the number is shown in the big style, the trailing unit character in the small one
        SpannableString spannableString = new SpannableString(strG);
        // Span indices come from the formatted length; for "12.3X" (length 5), [0,4) gets the big
        // style and [4,5) the small one. Exclusive bounds stop later edits at the edges from
        // taking on either style.
        spannableString.setSpan(new TextAppearanceSpan(this.balanceView.context, R.style.hk_balance_big_text), 0, strG.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this.balanceView.context, R.style.hk_balance_small_text), strG.length() - 1, strG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.balanceView.huguBalanceView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
