/*
 * Refreshes the entrust activity's list from a response. The query helper parses the rows, the
 * adapter gets the rows and header columns, the title list is rebound, the adapter is notified,
 * and the response body is kept as a MultiRecordResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

final class UpdateListRunnable implements Runnable {
    final EntrustActivity activity;
    final ResponseMessage response;

    UpdateListRunnable(EntrustActivity activity, ResponseMessage response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        List<TitleItem> list = this.activity.queryHelper.parseResponse(this.response);
        // Parsing happens first, but the result is dropped when there is no adapter, and
        // entrustRequestHolder is then left unchanged.
        if (this.activity.listAdapter == null) {
            return;
        }
        this.activity.listAdapter.setItems(list);
        this.activity.listAdapter.setColumns(this.activity.queryHelper.getHeaderInfo());
        this.activity.titleList.bindTitles(this.activity.listAdapter);
        this.activity.listAdapter.notifyDataSetChanged();
        this.activity.entrustRequestHolder = new MultiRecordResponse(this.response.getBody());
    }
}
