package com.app.net.heartbeat;

/**
 * Lets the application decide what the heartbeat does after a connection dropped: whether the kept
 * requests and subscriptions are sent again after a successful reconnect, and whether heartbeats go
 * on after a failed one.
 */
public interface ConnectionChecker {
    boolean allowResubscribe();

    boolean allowRetry();
}
