/*
 * Handles the response to a region page request sent by RegionDetailListActivity. For function 206
 * it reads the returned stock rows into the activity's quoteList and records in hasMore whether a
 * further page exists. It then calls requestData to load quotes for those stocks. An empty result
 * or a failed response closes the progress dialog and shows a toast.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.BlockStockRequest;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

final class RegionDetailHandler extends Handler
{
    final RegionDetailListActivity activity;

    RegionDetailHandler(RegionDetailListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.obj instanceof ResponseMessage)
        {
            ResponseMessage message = (ResponseMessage) msg.obj;
            final byte[] data = message.getPayload();
            String response = null;
            if (ConnectionManager.isSuccess(message))
            {
                // A successful response with any other function id is ignored.
                if (message.getFunctionId() != 206)
                {
                    return;
                }
                BlockStockRequest stockRequest = new BlockStockRequest(data);
                if (stockRequest.getRawResultSet() != null && stockRequest.getRowCount() != 0)
                {
                    stockRequest.rewind();

                    // The page was requested with pageSize + 1 rows, so receiving that extra row
                    // means another page exists. With pageSize 20, 21 rows set hasMore and only 20
                    // are kept, while 15 rows clear it and all 15 are kept.
                    if (stockRequest.getRowCount() == this.activity.pageSize + 1)
                    {
                        this.activity.hasMore = true;
                        stockRequest.isNullAt(this.activity.pageSize + 1);
                    }
                    else
                    {
                        this.activity.hasMore = false;
                    }

                    // The existing list is cleared rather than replaced, so the activity keeps the
                    // same list object across pages.
                    if (this.activity.quoteList == null)
                    {
                        this.activity.quoteList = new ArrayList<Identifier>();
                    }
                    else
                    {
                        this.activity.quoteList.clear();
                    }
                    // When hasMore is set the loop stops at pageSize entries and leaves the extra
                    // row unread.
                    while ((!this.activity.hasMore || this.activity.quoteList.size() < this.activity.pageSize) && stockRequest.nextRow())
                    {
                        Identifier stock = new Identifier(stockRequest.getStockCode(), (short) (int) stockRequest.getStockType());
                        this.activity.quoteList.add(stock);
                    }
                    if (this.activity.quoteList != null && this.activity.quoteList.size() > 0)
                        this.activity.requestData();
                    return;
                }
                else
                {
                    this.activity.dismissProgressDialog();
                    response = "没有数据";
                }
            }
            else
            {
                this.activity.dismissProgressDialog();
                response = message.getErrorMessage();
            }
            StringUtils.showToast(response);
        }
    }
}
