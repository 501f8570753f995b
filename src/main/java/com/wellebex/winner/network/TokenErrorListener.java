package com.wellebex.winner.network;

/**
 * Told when a trade reply says the session token was rejected (see ForwardingHandler).
 */
public interface TokenErrorListener {
    void onTokenError();
}
