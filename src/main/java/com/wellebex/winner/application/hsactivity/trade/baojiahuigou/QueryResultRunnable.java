/*
 * Parses the byte array into a MultiRecordResponse, keeps it on the activity as entrustData and
 * fills the title labels from it. With no rows it shows a toast and clears the list; otherwise it
 * lets the activity show its contract list.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class QueryResultRunnable
    implements Runnable
{

    QueryResultRunnable(TiQianGouHuiActivity tiqiangouhuiactivity, byte data[])
    {
        this.activity = tiqiangouhuiactivity;
        this.data = data;
    }

    @Override
    public final void run()
    {
        activity.entrustData = new MultiRecordResponse(data);
        if(activity.entrustData != null && activity.entrustData.getResultSet() != null)
        {
            activity.fillTitleLabels(activity.entrustData);
            // Titles are filled before this row check, so they are set even for an empty result.
            // Setting the adapter to null removes rows left from an earlier query.
            if(activity.entrustData.getRowCount() == 0)
            {
                activity.showToast("\u6ca1\u6709\u8bb0\u5f55\uff01");
                activity.setListAdapter((ListAdapter) null);
                return;
            }
            activity.showContractList();
        }
    }

    final TiQianGouHuiActivity activity;
    final byte data[];
}
