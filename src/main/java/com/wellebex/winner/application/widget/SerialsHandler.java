/*
 * Handles responses for the info serials list. Completion and every received message hide the
 * progress indicator, and a response with function id 20526 becomes the list's data. Its rows are
 * read into parallel arrays of serial numbers, titles and send dates, wrapped in a new adapter
 * that is attached through a posted task, and the page helper's has-more flag and page position
 * are updated from the row count.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.MessageRecord;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Resolve the message
 */
final class SerialsHandler extends ResponseHandler {
    final InfoSerialsListView list;

    SerialsHandler(InfoSerialsListView list) {
        this.list = list;
    }

    @Override
    public void onComplete() {
        list.hideProgress();
    }

    @Override
    public void onMessageReceived(Message msg) {

        list.hideProgress();
        // msg.obj is expected to be a ResponseMessage; any other object makes this cast throw.
        ResponseMessage message = (ResponseMessage) msg.obj;

        switch (message.getFunctionId()) {
        case 20526:
            MessageRecord record = new MessageRecord(message.getBody());
            // requestCount is the page size; more rows than that means another page exists, e.g. a
            // page size of 20 with 21 rows sets hasMore to true.
            int requestCount = list.pageHelper.getPageSize();
            boolean loadMore = list.isLoadingNext();
            // An empty response shows a toast; when loading the next page, it also records that no
            // more pages exist and stops there.
            if (record.getRowCount() == 0) {
                InfoSerialsListView.showToast("无资讯内容！");
                if (loadMore) {
                    list.pageHelper.setHasMore(false);
                    return;
                }
            } else {
                int count = 0;
                if (record.getRowCount() > requestCount)
                    list.pageHelper.setHasMore(true);
                else
                    list.pageHelper.setHasMore(false);
                if (record.getRowCount() > requestCount) {
                    count = record.getRowCount() - requestCount;
                    // drop the rows beyond the page size
                    for (int i = 0; i < count; i++) {
                        record.isNullAt(requestCount);
                    }
                }
                // Rewound so that the following nextRow starts from the first row.
                record.rewind();
                list.count = record.getRowCount();
                list.selectedPosition = 0;
                // The arrays are rebuilt only when the record has at least one row, and they are
                // filled by absolute row index.
                if (record.nextRow()) {
                    list.serialNos = new String[list.count];
                    list.titles = new String[list.count];
                    list.sendDates = new String[list.count];
                    for (int i = 0; i < list.count; i++) {
                        record.setRowIndex(i);
                        list.serialNos[i] = record.getSerialNo();
                        list.titles[i] = record.getTitle();
                        list.sendDates[i] = record.getSendDate();
                    }
                }
                list.adapter = new ColligateInfoAdapter(list.getContext(), ColligateInfoTitleView.class);
                list.adapter.setDataSet(record);
                // The adapter is stored on the list here but attached through post, so setAdapter
                // runs later on this handler's thread.
                post(new SetAdapterTask(this));
                if (loadMore) {
                    list.currentPage++;
                    // For a next-page load, the last row's position string is passed to the page
                    // helper together with the incremented page number.
                    record.setRowIndex(record.getRowCount() - 1);
                    String pos = record.getPositionStr();
                    list.pageHelper.setPageInfo(list.currentPage, pos);
                } else {
                    list.currentPage--;
                }
            }
        default:
            break;
        }
    }
}
