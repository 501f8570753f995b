/*
 * Rebuilds the lucky-query result list and its two money totals on the UI thread. If the activity
 * has a query helper, the helper turns the raw reply into list items and header columns, and the
 * adapter is bound to the list view. Then every record of the parsed request whose stock_type
 * appears in filterConfig adds to both totals. The totals are written formatted into the two text
 * views.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils;

final class LuckyQueryTotalsRunnable implements Runnable {
    final LuckyQueryResponseHandler activity;
    final ResponseMessage responseData;

    LuckyQueryTotalsRunnable(LuckyQueryResponseHandler handler, ResponseMessage qm) {
        this.activity = handler;
        this.responseData = qm;
    }

    @Override
    public final void run() {
        // iauls collects the lucky column and bd the paid or short column. Both start at zero, so
        // an empty or fully filtered reply shows zero in both views.
        double iauls = 0.0d;
        double bd = 0.0d;
        if (this.activity.activity.queryHelper != null) {
            this.activity.activity.resultAdapter.setItems(this.activity.activity.queryHelper.parseResponse(this.responseData));
            this.activity.activity.resultAdapter.setColumns(this.activity.activity.queryHelper.getHeaderInfo());
            this.activity.activity.resultListView.setAdapter(this.activity.activity.resultAdapter);
            this.activity.activity.resultListView.bindTitles(this.activity.activity.resultAdapter);
            this.activity.activity.resultAdapter.notifyDataSetChanged();
        }
        // Only rows whose stock_type is in filterConfig are summed. A blank field counts as 0; any
        // other field that is not numeric makes Double.valueOf throw.
        for (int i = 0; i < this.activity.activity.request.getRowCount(); i++) {
            this.activity.activity.request.setRowIndex(i);
            String stype = this.activity.activity.request.getString("stock_type");
            if (this.activity.activity.filterConfig.contains(stype)) {
                // The preference is read again for each matching row. Counter type 7 sums the
                // ipo_lucky_amount and pay_amount fields and relabels both views with quantity
                // wording. Any other type sums lucky_balance and ipo_short_balance.
                if (WinnerApplication.getInstance().getPreferences().getInt("counter_type") == 7) {
                    iauls += parseAmount(this.activity.activity.request.getString("ipo_lucky_amount"));
                    bd += parseAmount(this.activity.activity.request.getString("pay_amount"));
                    this.activity.activity.luckyNumberView.setText("中签数量");
                    this.activity.activity.luckyFillView.setText("中签已缴数量");
                } else {
                    iauls += parseAmount(this.activity.activity.request.getString("lucky_balance"));
                    bd += parseAmount(this.activity.activity.request.getString("ipo_short_balance"));
                }
            }
        }
        this.activity.activity.payTextView.setText(StringUtils.formatMoney(String.valueOf(iauls)));
        this.activity.activity.fillPayTextView.setText(StringUtils.formatMoney(String.valueOf(bd)));
    }

    /**
     * Double.valueOf also accepts surrounding spaces, so " 12.5 " gives 12.5.
     */
    private static double parseAmount(String s) {
        if (s == null || s.trim().length() == 0) {
            return 0.0d;
        }
        return Double.valueOf(s).doubleValue();
    }
}
