package com.app.net.ui;

import com.a.http.RequestData;

/**
 * The request that failed for an expired session, sent again once a new session arrived. Its text is
 * the sender's base url, which the handler has set to the request carrying TC_SESSION={session}.
 */
final class RetryReceiver implements RequestData {
    final RequestHandler handler;

    RetryReceiver(RequestHandler handler, byte unused) {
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
