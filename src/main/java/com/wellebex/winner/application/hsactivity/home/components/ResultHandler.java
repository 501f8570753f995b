/*
 * Handles quote replies for the index widget settings screen. It dismisses the progress dialog and
 * shows the server's error text on failure. For a matching 1039 reply it refreshes the stock names
 * and then posts PriceRequest to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

final class ResultHandler extends Handler {
    final IndexWidgetSetting widget;

    ResultHandler(IndexWidgetSetting indexWidgetSetting) {
        this.widget = indexWidgetSetting;
    }

    public final void handleMessage(Message msg) {
        // Messages whose obj is null or not a ResponseMessage are ignored.
        if (msg.obj != null) {
            if (msg.obj instanceof ResponseMessage) {
                ResponseMessage packet = (ResponseMessage) msg.obj;
                // The progress dialog is dismissed for every ResponseMessage, before the return code
                // is checked.
                widget.dismissProgressDialog();
                if (packet != null && packet.getReturnCode() != 0) {
                    String error = packet.getErrorInfo();
                    // A null or empty error text shows no toast, and nothing else is done either.
                    if (error != null && error.length() > 0) {
                        StringUtils.showToast(error);
                    }
                } else if (packet.getEventId() == widget.requestId && packet.getFunctionId() == 1039) {
                    StockQuote stockQuote = new StockQuote(packet.getMessageBody());
                    for (int i = 0; i < widget.stockList.size(); i++) {
                        Holding p = widget.stockList.get(i);
                        // Entries the quote cannot locate keep their old name. PriceRequest then
                        // runs on the UI thread.
                        if (p != null && stockQuote.selectKey(p.getProduct())) {
                            p.setStockName(stockQuote.getDisplayName());
                        }
                    }
                    widget.runOnUiThread(new PriceRequest(this));
                }
            }
        }
    }
}
