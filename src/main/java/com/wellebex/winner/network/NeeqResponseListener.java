/*
 * Push listener installed by ConnectionManager.setResponseHandler. It acts only on message id 202:
 * it parses the payload as a TextFrame, and when the flag equals NeeqType.ENUM_NEEQ_FC it sends a
 * keep-alive through the handler given at construction.
 */
package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.NeeqType;
import com.wellebex.protocol.request.TextFrame;

final class NeeqResponseListener extends ResponseListener {
    final Handler handler;

    NeeqResponseListener(Handler h) {
        handler = h;
    }

    @Override
    public final void onResponse(ResponseMessage message) {
        if (message.getMessageId() == 202) {
            TextFrame textFrame = new TextFrame(message.getPayload());
            if (textFrame.getFlag() == NeeqType.ENUM_NEEQ_FC.getValue()) {
                RequestSender.sendKeepAlive(handler);
            }
        }
    }

}
