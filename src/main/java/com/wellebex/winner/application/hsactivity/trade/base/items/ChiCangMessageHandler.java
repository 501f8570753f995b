/*
 * Decodes network responses with function id 403 into a MultiRecordResponse and posts a
 * HoldingsHeaderTask to the view, so the header and list are built on the view's UI thread; other
 * ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ChiCangMessageHandler extends ResponseHandler {
    final TradeFenshiChiCangView view;

    ChiCangMessageHandler(TradeFenshiChiCangView view) {
        this.view = view;
    }

    @Override
    public final void onMessageReceived(Message message) {
        // message.obj must be a ResponseMessage, or this cast throws.
        ResponseMessage msg = (ResponseMessage) message.obj;

        if (msg.getFunctionId() == 403) {
            MultiRecordResponse mrd = new MultiRecordResponse(msg.getBody());
            TradeFenshiChiCangView tmp = this.view;
            tmp.post(new HoldingsHeaderTask(tmp, mrd));
        }
    }

    @Override
    public final void onComplete() {
    }
}
