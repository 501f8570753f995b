/*
 * Fills the two IPO counters on the home screen from the counts stored on the activity. A count
 * above zero is shown as "今日N只新股", with N highlighted through Html.fromHtml. Zero or a negative
 * count shows a fixed "no new shares today" text.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.home;

import android.text.Html;

import java.util.Locale;

final class IpoCountUpdater implements Runnable {

    final IpoQueryCallback callback;

    IpoCountUpdater(IpoQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (callback.activity.ipoCount > 0) {
            String htmlText = String.format(Locale.getDefault(), "今日<font color='#FF8100'>%d只</font>新股", callback.activity.ipoCount);
            callback.activity.askPriceNumView.setText(Html.fromHtml(htmlText));
        } else {
            callback.activity.askPriceNumView.setText("今日暂无新股询价");
        }
        // This counter is handled separately from the first, so one can show a number while the
        // other shows its empty text.
        if (callback.activity.fundIpoCount > 0) {
            String htmlText = String.format(Locale.getDefault(), "今日<font color='#FF8100'>%d只</font>新股", callback.activity.fundIpoCount);
            callback.activity.purchaseNumView.setText(Html.fromHtml(htmlText));
        } else {
            callback.activity.purchaseNumView.setText("今日暂无新股发行");
        }
    }
}
