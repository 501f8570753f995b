/*
 * Receives network replies for an AbstractBaseHListView, keeps only those matching its current
 * request handle or request id, and parses five function ids into list packets. It updates paging
 * state and hands the packet to the adapter. It posts adapter, page bar and page label refreshes
 * to the UI thread. It then either gives the page position to the sort filter or re-registers the
 * view for pushes. The refresh indicator is stopped on every message and on completion.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.a.c.a.a.indicator.MarketStatusReport;
import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class QuoteResponseHandler extends ResponseHandler {

    final AbstractBaseHListView listView;

    QuoteResponseHandler(AbstractBaseHListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        this.listView.listView.stopRefreshing();
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof com.wellebex.sdk.common.net.message.ResponseMessage) {
            com.wellebex.sdk.common.net.message.ResponseMessage resp = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
            // Replies to superseded requests match neither the handle nor the id, so they are
            // dropped.
            if (resp.getRequestHandle() == this.listView.requestHandle || resp.getEventId() == this.listView.requestId) {
                ResponseMessage packet;
                switch (resp.getFunctionId()) {
                    case 5011:
                    case 5018:
                    case 5015:
                    case 5021:
                    case 5009:
                        // Only a reply to the handle request resets pageIndex to the requested
                        // startIndex and calls onDataEmpty; replies matched by id skip this step.
                        if (resp.getRequestHandle() == this.listView.requestHandle) {
                            this.listView.pageIndex = this.listView.startIndex;
                            this.listView.onDataEmpty();
                        }
                        if (resp.getFunctionId() == 5009) {
                            packet = new ResponseMessage(resp.getMessageBody());
                        } else if (resp.getFunctionId() == 5018) {
                            packet = new MarketSummaryReport(resp.getMessageBody());
                        } else if (resp.getFunctionId() == 5021) {
                            // The protocol type is 64 only while this packet is parsed, and its
                            // previous value is restored afterwards.
                            short previousProtocolType = NetworkConfig.getInstance().getProtocolType();
                            NetworkConfig.getInstance().setProtocolType((short) 64);
                            packet = new ResponseMessage(resp.getMessageBody(), 5021);
                            NetworkConfig.getInstance().setProtocolType(previousProtocolType);
                        } else {
                            packet = new MarketStatusReport(resp.getMessageBody());
                        }
                        // updatePageState receives the packet's record count, and its result
                        // decides which branch below runs.
                        int recordCount = this.listView.updatePageState(packet.getCount());
                        this.listView.onDataLoaded();
                        // With zero records the adapter is filled only if it has no rows yet, so
                        // an empty reply keeps any rows already shown.
                        if (recordCount == 0) {
                            if (this.listView.adapter != null && this.listView.adapter.getRows() == null) {
                                this.listView.parseQuotes(packet, recordCount);
                                this.listView.adapter.setDataSet(packet, recordCount);
                                Activity activity = (Activity) this.listView.context;
                                Runnable runnableObj = new AdapterRefreshOnLoad(this);
                                activity.runOnUiThread(runnableObj);
                            }
                        } else {
                            this.listView.parseQuotes(packet, recordCount);
                            if (this.listView.adapter != null) {
                                this.listView.adapter.setDataSet(packet, recordCount);
                                Activity activity = (Activity) this.listView.context;
                                Runnable runnableObj2 = new AdapterRefreshOnError(this);
                                activity.runOnUiThread(runnableObj2);
                            }
                        }
                        // The page bar is refreshed only for handle-matched replies.
                        if (this.listView.requestHandle == resp.getRequestHandle()) {
                            ((Activity) this.listView.context).runOnUiThread(new PageBarRefreshTask(this));
                        }
                        this.listView.items = StringUtils.toQuoteItems(packet);
                        // With a sort filter, the page start and a fresh request id go to it;
                        // otherwise the view is re-registered with PushManager.
                        if (this.listView.sortFilter != null) {
                            this.listView.sortFilter.setSortParams(this.listView.pageIndex, this.listView.nextRequestId());
                        } else {
                            PushManager.update(this.listView);
                        }
                        ((Activity) this.listView.context).runOnUiThread(new PageLabelUpdateTask(this));
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        this.listView.listView.stopRefreshing();
    }
}
