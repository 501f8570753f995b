package com.app.net.http.request;

/**
 * A request that is told how many bytes went out for it (header and body) and how many came back.
 */
public interface ProgressRequest extends SocketRequest
{
    void reportSent(int bytes);

    void reportReceived(int bytes);
}
