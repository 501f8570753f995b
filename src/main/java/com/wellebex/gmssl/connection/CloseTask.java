/*
 * Closes a SocketConnection's socket under the connection's lock, marks it closed, drops the
 * socket reference and wakes one thread waiting on that lock.
 */
package com.wellebex.gmssl.connection;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class CloseTask implements Runnable {

    @Override
    public final void run() {
        synchronized (connection.lock) {
            try {
                connection.socket.close();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            
            // These two steps still run when close() throws, because the exception is only logged.
            connection.closed = true;
            connection.socket = null;
            
            connection.lock.notify();
        }
    }

    CloseTask(SocketConnection socketConnection) {
        this.connection = socketConnection;
    }

    final SocketConnection connection;
}
