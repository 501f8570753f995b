package com.wellebex.winner.network;

import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.ConnectionStateListener;
import com.wellebex.winner.tools.Logger;

/**
 * State listener of the main (quote) channel. A connect result is stored in
 * ConnectionManager.connected and wakes the thread waiting in ConnectionManager.connect; a reset
 * marks the channel as not connected.
 */
final class ConnectionListener implements ConnectionStateListener {

    ConnectionListener() {
    }

    @Override
    public final void onConnectionChanged(Connection connection, boolean connected) {
        ConnectionManager.connected = connected;
        synchronized (ConnectionManager.lock) {
            ConnectionManager.waiting = false;
            ConnectionManager.lock.notifyAll();
        }
    }

    @Override
    public final void onDisconnected() {
        Logger.log("ConnectionManager", "main channel reset");
        ConnectionManager.connected = false;
    }
}
