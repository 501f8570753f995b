/*
 * Consumes network replies for the single-page quote list. A reply for function 5009 or 5011 is
 * parsed into a row set, the loaded window scrollX..scrollY is recorded, the adapter is filled and
 * a redraw is posted to the UI thread. Replies with any other function id go to the activity's
 * onQuoteUpdate. SinglePageScrollListener and SinglePageTagClickListener set startIndex and
 * requestPending and then call requestData. The redraw runnables posted from here clear
 * refreshing.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Message;

import com.wellebex.a.c.a.a.indicator.MarketStatusReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

// 核心数据处理器 - 处理行情数据响应，填充Adapter并通知UI刷新
final class SinglePageDataHandler extends ResponseHandler {
    final AbstractSinglePageHListActivity activity;

    SinglePageDataHandler(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    /**
     * 消息接收入口
     * 处理功能号5009和5011的行情数据响应，
     * 其他类型转发给onQuoteUpdate
     */
    @Override
    public final void onMessageReceived(Message message) {
        if (message.obj == null) return;
        if ((message.obj instanceof ResponseMessage)) {
            ResponseMessage respMsg = (ResponseMessage) message.obj;
            // A reply is dropped only when it matches neither the current request id nor the
            // request serial; matching either one is enough.
            if ((respMsg.getRequestId() != this.activity.requestId) &&
                    (respMsg.getSerial() != this.activity.requestSerial))
                return;
            switch (respMsg.getFunctionId()) {
                case 5009:
                case 5011:
                    // 当前请求的响应：更新页面偏移
                    if (respMsg.getRequestId() == this.activity.requestId) {
                        // Only the direct reply moves pageOffset; a reply matched by serial alone
                        // leaves it unchanged.
                        this.activity.pageOffset = this.activity.startIndex;
                        AbstractSinglePageHListActivity.onPostLoad();
                    }
                    // 按类型解析数据
                    com.wellebex.a.c.a.a.indicator.ResponseMessage positionData;
                    if (respMsg.getFunctionId() == 5009)
                        positionData = new com.wellebex.a.c.a.a.indicator.ResponseMessage(respMsg.getBody());
                    else {
                        positionData = new MarketStatusReport(respMsg.getBody());
                    }
                    // 保存记录数，更新滚动位置
                    int rowCount = positionData.getCount();
                    // The loaded window covers rowCount rows from startIndex: startIndex 20 with
                    // 30 rows gives scrollX 20 and scrollY 49.
                    this.activity.scrollX = this.activity.startIndex;
                    this.activity.scrollY = (this.activity.startIndex + rowCount - 1);
                    if (this.activity.adapter != null) {
                        this.activity.adapter.initRowIndexes(this.activity.scrollX);
                        this.activity.adapter.getRowCells(this.activity.scrollY);
                    }
                    AbstractSinglePageHListActivity.onPreLoad();
                    // 空数据处理
                    if (rowCount == 0) {
                        // An empty reply fills the adapter only when it has no data set yet, so
                        // rows already shown stay in place.
                        if ((this.activity.adapter != null) &&
                                (this.activity.adapter.getDataSet() == null)) {
                            StringUtils.logMessage("当前行情市场返回的行情数据行数为0");
                            this.activity.fillPageItems(positionData, rowCount);
                            this.activity.adapter.setDataSet(positionData, rowCount);
                            this.activity.adapter.setRowCount(this.activity.itemCount);
                            // Adapter changes are made here, while the redraw and the refreshing
                            // reset run on the UI thread.
                            this.activity.runOnUiThread(new FirstDataRefreshRunnable(this));
                        }
                    } else {
                        // 填充数据并通知UI刷新
                        this.activity.fillPageItems(positionData, rowCount);
                        // fillPageItems runs even without an adapter; only the adapter updates and
                        // the redraw depend on it.
                        if (this.activity.adapter != null) {
                            this.activity.adapter.setDataSet(positionData, rowCount);
                            this.activity.adapter.setRowCount(this.activity.itemCount);
                            this.activity.runOnUiThread(new SecondDataRefreshRunnable(this));
                        }
                    }
                    // A header sort click sets requestPending; the title is rebuilt once, for the
                    // reply to that request.
                    if ((this.activity.requestId == respMsg.getRequestId()) && (this.activity.requestPending)) {
                        this.activity.requestPending = false;
                        this.activity.runOnUiThread(new PageRefreshRunnable(this));
                    }
                    this.activity.quoteItems = StringUtils.toQuoteItems(positionData);
                    PushManager.update(this.activity);
                    if (this.activity.sortRequest != null) {
                        // The sort request is given the new pageOffset and a fresh serial from
                        // nextRequestSerial.
                        this.activity.sortRequest.setSortParams(this.activity.pageOffset, this.activity.nextRequestSerial());
                    }
                    break;
                // Only replies that passed the id and serial check above reach this branch.
                default:
                    // 其他消息类型转发给子类处理
                    this.activity.onQuoteUpdate(respMsg);
            }
        }
    }

    /**
     * Nothing is done when the exchange completes.
     */
    @Override
    public final void onComplete() {
    }
}
