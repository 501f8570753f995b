package com.app.net.http.request;

/**
 * A request sent over a heartbeat SocketConnection. The connection keeps it under its packet id until
 * the answer arrives, and resends it after a reconnect.
 */
public interface SocketRequest
{
    /** The request's parameters, e.g. "tc_service=260&mobile=...". */
    String getUrl();

    /** Name shown in the log when the request is resent after a reconnect. */
    String getName();

    /**
     * code 1: sending failed; 2: the answer could not be read or decoded, or the server sent an
     * error message (text in message).
     */
    void onError(int code, String message);
}
