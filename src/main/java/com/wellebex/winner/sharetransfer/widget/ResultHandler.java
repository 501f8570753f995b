/*
 * Stores the ResponseMessage from each received message and posts a ResultDispatchRunnable that
 * delivers it to the entry view; onComplete does nothing.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * A handler to manage the response of a query.
 */
final class ResultHandler extends ResponseHandler {
    /**
     * The host TransferTradeNormalEntrustView
     */
    final TransferTradeNormalEntrustView entrustView;
    /**
     * 查询内容返回数据
     */
    ResponseMessage result;

    ResultHandler(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message message) {
        // message.obj must be a ResponseMessage or the cast throws. The field is overwritten on
        // each message and read later by the posted runnable.
        this.result = (ResponseMessage) message.obj;
        post(new ResultDispatchRunnable(this));
    }
}
