package com.app.net.http.request;

/**
 * A keep-alive probe: its url goes out as it is, without an HTTP header or packet id, and no answer
 * is waited for.
 */
public interface HeartbeatRequest extends SocketRequest
{
}
