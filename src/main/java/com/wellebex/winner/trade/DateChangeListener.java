/*
 * Writes a newly picked date range into the query activity's shared request, then clears the list
 * and re-sends the query, unless a one-shot skip flag is set.
 */
package com.wellebex.winner.trade;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.OnDateRangeSelectedListener;

final class DateChangeListener implements OnDateRangeSelectedListener {
    final HsTradeGeneralQueryActivity activity;

    DateChangeListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateRangeSelected(final String beginDate, final String endDate) {
        if (activity.request == null)
            return;
        // The begin value goes under both begin_date and start_date with dashes stripped, so a
        // yyyy-MM-dd pick is sent as yyyyMMdd.
        activity.request.putString("begin_date", beginDate.replace("-", ""));
        activity.request.putString("start_date", beginDate.replace("-", ""));
        activity.request.putString("end_date", endDate.replace("-", ""));
        // The dates are stored even when skipped; onResume re-arms the flag, so the first range
        // change after resuming only updates the request and sends nothing.
        if (activity.skipDateChange) {
            activity.skipDateChange = false;
            return;
        }
        if (activity.listAdapter != null) {
            activity.listAdapter.setItems(null);
            activity.listAdapter.notifyDataSetChanged();
        }
        TradeRequests.sendRequest(activity.request, activity.responseHandler, true);
    }
}
