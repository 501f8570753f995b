/*
 * Handles RequestHandler's messages on the thread of this Handler's Looper, so progress views,
 * dialogs and local-mode deliveries run there. what 1 shows progress, 2 ends a normal response, 0
 * ends a failed one with the error dialog, and -1000 delivers a failed result in local mode. owner
 * must be set before any message arrives.
 */
package com.app.net.ui;

import android.os.Handler;
import android.os.Message;

import com.a.http.DataReceiver;

final class ResponseHandler extends Handler {
    RequestHandler owner;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case -1000:
                owner.showProgress(false);

                // In non-local mode the data was already delivered directly, so this message only
                // hides progress.
                if (owner.handleLocally) {
                    int requestId = msg.getData().getInt("index");
                    boolean errorFlag = msg.getData().getBoolean("bError");
                    byte[] buffer = msg.getData().getByteArray("data");

                    ((DataReceiver) owner.dataCallback).onReceive(requestId, buffer, errorFlag);
                    return;
                }
                return;

            case 0:
                owner.showProgress(false);

                if (owner.useMessageHandler) {
                    owner.showErrorDialog(RequestHandler.appContext, owner.lastError);
                }
                return;

            case 1:
                owner.showProgress(true);
                return;

            case 2:
                owner.showProgress(false);
                // Resets the value onResponse uses as the alternate-host index, so the next error
                // starts stepping from index 0 again.
                owner.requestSender.setTimeout(0);

                if (owner.handleLocally) {
                    int requestId = msg.getData().getInt("index");
                    boolean errorFlag = msg.getData().getBoolean("bError");
                    byte[] buffer = msg.getData().getByteArray("data");

                    ((DataReceiver) owner.dataCallback).onReceive(requestId, buffer, errorFlag);
                    return;
                }
                return;

            default:
                return;
        }
    }
}
