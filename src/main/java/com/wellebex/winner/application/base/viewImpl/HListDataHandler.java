/*
 * Handles quote replies for the single-page horizontal list view. Only function ids 5009, 5011 and
 * 5021 are parsed. For those, the handler records which row window was loaded, pushes the rows
 * into the view and its adapter, and posts a refresh task to the UI thread. A reply to the current
 * request id that arrives after a sort tab click also posts HListFinishTask. Each parsed reply
 * then refreshes dataList and sortRequest's parameters. Null payloads and replies of other types
 * or ids are ignored, and onComplete does nothing.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.MarketStatusReport;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class HListDataHandler extends ResponseHandler {
    final AbstractSinglePageHListView listView;

    HListDataHandler(AbstractSinglePageHListView view) {
        this.listView = view;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        if (msg.obj == null) {
            return;
        }

        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage respMsg = (ResponseMessage) msg.obj;
            // A reply is dropped only when both its request id and its sequence number differ from
            // the view's; matching either one is enough for it to be processed.
            if (respMsg.getRequestId() != this.listView.requestId && respMsg.getSeqNo() != this.listView.requestSeq) {
                return;
            }

            switch (respMsg.getFunctionId()) {
                case 5009:
                case 5011:
                case 5021: {
                    // Only a reply to the current request id moves pageSize to the requested
                    // start; a reply that matches by sequence number alone leaves pageSize
                    // unchanged.
                    if(respMsg.getRequestId() == this.listView.requestId){
                        this.listView.pageSize = this.listView.startIndex;
                    }

                    com.wellebex.a.c.a.a.indicator.ResponseMessage quote;
                    // 5009 and 5021 use the two constructors of the indicator ResponseMessage and
                    // 5011 uses MarketStatusReport; all three are then read through getCount.
                    if (respMsg.getFunctionId() == 5009) {
                        quote = new com.wellebex.a.c.a.a.indicator.ResponseMessage(respMsg.getBody());
                    } else if (respMsg.getFunctionId() == 5021) {
                        quote = new com.wellebex.a.c.a.a.indicator.ResponseMessage(respMsg.getBody(), (byte) 0);
                    } else {
                        quote = new MarketStatusReport(respMsg.getBody());
                    }

                    int count = quote.getCount();
                    this.listView.requestPos = this.listView.startIndex;
                    // scrollPos is the last loaded row. For example, startIndex 20 and count 15
                    // give requestPos 20 and scrollPos 34, while an empty reply gives scrollPos =
                    // requestPos - 1.
                    this.listView.scrollPos = this.listView.requestPos + count - 1;
                    if(this.listView.adapter != null){
                        this.listView.adapter.initRowIndexes(this.listView.requestPos);
                        this.listView.adapter.getRowCells(this.listView.scrollPos);
                    }

                    // An empty reply for the first row fills the list only while the adapter has
                    // no rows yet, so existing rows are kept when a reload comes back empty.
                    if (count == 0 && this.listView.requestPos == 0) {
                        if (this.listView.adapter != null && this.listView.adapter.getRows() == null) {
                            this.listView.fillQuoteList(quote, count);
                            this.listView.adapter.setDataSet(quote, count);
                            this.listView.adapter.setRowCount(this.listView.totalCount);
                            ((Activity) this.listView.context).runOnUiThread(new HListAdapterRefreshTask(this));
                        }
                    } else {
                        this.listView.fillQuoteList(quote, count);
                        if (this.listView.adapter != null) {
                            this.listView.adapter.setDataSet(quote, count);
                            this.listView.adapter.setRowCount(this.listView.totalCount);
                            ((Activity) this.listView.context).runOnUiThread(new HListAdapterRefreshTaskAlt(this));
                        }
                    }

                    // A sort tab click sets initialized; the first reply to the current request id
                    // clears it, so the title rebuild is posted once per click.
                    if (this.listView.requestId == respMsg.getRequestId() && this.listView.initialized) {
                        this.listView.initialized = false;
                        ((Activity) this.listView.context).runOnUiThread(new HListFinishTask(this));
                    }

                    this.listView.dataList = StringUtils.toQuoteItems(quote);
                    if(this.listView.sortRequest != null){
                        this.listView.sortRequest.setSortParams(this.listView.pageSize, this.listView.nextRequestSeq());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
