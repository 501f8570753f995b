/*
 * Dispatcher for InfoServiceMainActivity. A column selection arrives as message 99999 carrying an
 * InfoColumn and shows that column's sub-items. Server replies go to activity.onMessage after the
 * progress dialog is closed.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.tools.ResponseHandler;

final class ServiceMainHandler extends ResponseHandler {

    ServiceMainHandler(InfoServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg != null && msg.what == 99999) {
            if (msg.obj != null && msg.obj instanceof InfoColumn) {
                InfoColumn serviceItem = (InfoColumn) msg.obj;
                // Choosing the same column again (compared with equals) is ignored, so sub-items
                // are rebuilt only when the column changes; rootItem is updated after
                // showSubItems.
                if (activity.rootItem == null || !activity.rootItem.equals(serviceItem)) {
                    activity.showSubItems(serviceItem);
                    activity.rootItem = serviceItem;
                }
            }
        } else {
            super.handleMessage(msg);
        }
    }

    public final void onMessageReceived(Message msg) {
        activity.dismissProgressDialog();
        activity.onMessage((ResponseMessage) msg.obj);
    }

    public final void handleResult(ResponseMessage message) {
        // For functions 20526 and 20527, PriceFormats is queued on the UI thread before the base
        // class processes the result.
        if (message.getFunctionId() == 20526 || message.getFunctionId() == 20527) {
            activity.runOnUiThread(new PriceFormats(this));
        }
        super.handleResult(message);
    }

    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    final InfoServiceMainActivity activity;

}
