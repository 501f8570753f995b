/*
 * Turns sort and block replies into table rows for a BaseHList. A reply is kept when its request
 * id matches the list's last send or its segment matches the list's counter. Function 5009 is read
 * as ResponseMessage and 5012 as ExtendedResponseMessage. The handler moves currentOffset to the
 * requested offset, fills pageData and the adapter, and posts a refresh. When refresh is enabled
 * it also resubscribes the shown codes with PushManager.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.a.c.a.a.indicator.ExtendedResponseMessage;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

/**
 * 排序请求应答回调，更新列表数据
 */
final class BlockListHandler extends ResponseHandler {

    final BaseHList hList;
    BlockListHandler(BaseHList list) {
        hList = list;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        if (msg.obj == null) {
            return;
        }

        if (msg.obj instanceof com.wellebex.sdk.common.net.message.ResponseMessage) {
            com.wellebex.sdk.common.net.message.ResponseMessage message = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
            if (message.getRequestId() != hList.requestId && message.getSegment() != hList.requestCounter) {
                return;
            }
            switch (message.getFunctionId()) {
                case 5009:
                case 5012:

                    ResponseMessage response = null;
                    int page;
                    if (message.getFunctionId() == 5009) {
                        response = new ResponseMessage(message.getBody());
                    } else {
                        response = new ExtendedResponseMessage(message.getBody());
                    }
                    // The shown offset follows requestOffset only once the reply has arrived, not
                    // when the request was sent.
                    hList.currentOffset = hList.requestOffset;
                    // The page toast appears only for a reply to the last send. Offset 40 with
                    // pageSize 20 gives page 40 / 20 + 1 = 3, and a positive sortIndex is appended
                    // as the total.
                    if (message.getRequestId() == hList.requestId) {
                        page = hList.currentOffset / hList.pageSize + 1;
                        String pageInfo = "\u7b2c" + page + "\u9875";
                        if (hList.sortIndex > 0) {
                            pageInfo += ",\u603b\u5171" + hList.sortIndex + "\u9875";
                        }
                        StringUtils.showToast(pageInfo);
                    }

                    // Getting pageSize + 1 rows means another page exists, and only pageSize rows
                    // are shown. With pageSize 20, a reply of 21 rows shows 20 and sets
                    // hasNextPage. A reply of 7 rows shows all 7 and stops forward paging.
                    if (response.getCount() == hList.pageSize + 1) {
                        hList.hasNextPage = true;
                        page = hList.pageSize;
                    } else {
                        hList.hasNextPage = false;
                        page = response.getCount();
                    }
                    hList.fillPageData(response, page);
                    hList.adapter.setDataSet(response, page);
                    final int id = message.getRequestId();
                    // Posts a refresh task carrying the reply's request id to this handler.
                    post(new BlockListRefreshRunnable(this, id));
                    // The shown codes become the push subscription list only when refresh is
                    // enabled.
                    if (hList.refreshEnabled) {
                        hList.stockCodes = StringUtils.getStockKeys(response);
                        PushManager.update(hList);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onComplete() {
    }

}
