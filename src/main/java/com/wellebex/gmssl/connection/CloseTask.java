package com.wellebex.gmssl.connection;

import com.app.common.util.runtime.error.log.ErrorLogger;

final class CloseTask implements Runnable {

    @Override
    public final void run() {
        synchronized (connection.readLock) {
            try {
                connection.socket.close();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            
            connection.closed = true;
            connection.socket = null;
            
            connection.readLock.notify();
        }
    }

    CloseTask(SocketConnection socketConnection) {
        this.connection = socketConnection;
    }

    final SocketConnection connection;
}
