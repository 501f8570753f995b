package com.app.net.ui;

import com.a.http.RequestData;

/**
 * The session request (id -100) sent when the server answered status 100 (session expired). Its text
 * is the sender's base url, which the handler has just set to the request that failed; the server
 * answers it with a table holding the new "session".
 */
final class SessionReceiver implements RequestData {
    final RequestHandler handler;

    SessionReceiver(RequestHandler handler, byte unused) {
        this.handler = handler;
    }

    @Override
    public final Object getTag() {
        return this.handler.requestSender.getBaseUrl();
    }

    @Override
    public final void onUpload(long bytes) {
        this.handler.onUpload(bytes);
    }
}
