/*
 * Receives the transfer-list result for the IPO home page and tallies its records into two counts
 * on the activity. It then posts IpoCountUpdater to the UI thread to display them. Errors only
 * show a toast with the message.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.home;

import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

final class IpoQueryCallback implements ResultCallback {

    final TransferIPOHomeActivity activity;

    IpoQueryCallback(TransferIPOHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object result) {
        final List<TransferRecord> records = (List<TransferRecord>) result;
        // Both counts are reset first so that a repeated query does not add to old totals. Order
        // number "I" counts toward ipoCount and "F" toward fundIpoCount; any other value is
        // skipped. For example, I, F, I, X gives 2 and 1.
        activity.ipoCount = 0;
        activity.fundIpoCount = 0;
        for (int i = 0; i < records.size(); ++i) {
            TransferRecord record = records.get(i);
            if ("I".equals(record.getOrderNo())) {
                activity.ipoCount++;
            } else if ("F".equals(record.getOrderNo())) {
                activity.fundIpoCount++;
            }
        }
        // Only the counts change here; the views are updated inside the runnable that
        // runOnUiThread runs on the UI thread.
        activity.runOnUiThread(new IpoCountUpdater(this));
    }

    @Override
    public final void onError(String message) {
        StringUtils.showToast(activity, message);
    }
}
