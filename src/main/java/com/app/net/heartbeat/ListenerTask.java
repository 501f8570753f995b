/*
 * Runs the receive side of a SocketConnection on its listen thread by calling readResponse in a
 * loop. A read failure fails and dequeues the request under the current requestId and zeroes the
 * last-active time. The loop disconnects and ends once the socket is closed or unconnected, or
 * once the connection's connected flag is false.
 */
package com.app.net.heartbeat;

import android.util.Log;

import com.app.net.http.request.SocketRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class ListenerTask implements Runnable {
    final SocketConnection connection;

    @Override
    public final void run() {
        do {
            Log.v("DEMO_ANDROIDPAD", "正在监听" + this.connection.isConnected());

            try {
                this.connection.readResponse();
            } catch (Exception e) {
                Log.v("DEMO_ANDROIDPAD", "监听发生错误！");
                ThrowableExtension.printStackTrace(e);
                SocketRequest request;
                // Only the request whose id the last parsed header set is failed; any other queued
                // requests stay in headers.
                if ((request = (SocketRequest) this.connection.headers.get(this.connection.requestId)) != null) {
                    request.onError(2, "接收数据失败(" + this.connection.content + ")");
                    this.connection.headers.remove(this.connection.requestId);
                }

                Log.v("DEMO_ANDROIDPAD", "网络可能断开了");
                this.connection.elapsed = 0L;
            }

            if (!this.connection.isConnected() || !this.connection.connected) {
                this.connection.disconnect();
                this.connection.elapsed = 0L;
                Log.v("DEMO_ANDROIDPAD", "正在监听2");
                return;
            }
        } while (true);
    }

    ListenerTask(SocketConnection connection) {
        this.connection = connection;
    }
}
