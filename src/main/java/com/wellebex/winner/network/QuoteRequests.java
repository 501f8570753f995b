package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.net.message.Packet;

/**
 * Quote-server requests the screens build themselves (a combined packet of several quote
 * reports, a single report): sent on the main (quote) channel, the reply goes to the handler.
 */
public final class QuoteRequests {

    private QuoteRequests() {
    }

    /** Sends a quote packet; returns the request id. */
    public static int send(Packet packet, Handler handler) {
        return ConnectionManager.sendOnMainChannel(packet, handler);
    }

    public static int sendQuoteRequest(Packet packet, Handler handler) {
        return ConnectionManager.sendOnMainChannel(packet, handler);
    }
}
