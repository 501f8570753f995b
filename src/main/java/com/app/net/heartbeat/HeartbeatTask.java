/*
 * Runs once a second over every tracked SocketConnection. When a connection has been idle past
 * heartbeatInterval, it sends one urgent byte. If that fails, it disconnects, reconnects and
 * resends the stored header and parameter requests. Failed reconnects raise
 * HeartbeatManager.failureCount, and the ConnectionChecker can stop heartbeats by clearing
 * heartbeatEnabled. After that, every pass returns at its first connection until openConnection
 * sets the flag again.
 */
package com.app.net.heartbeat;

import android.util.Log;

import com.app.net.http.request.SocketRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {

    @Override
    public final void run() {
        int counter = 0;
        long now = System.currentTimeMillis();

        Iterator localIterator;
        // A synchronizedSet must be locked while it is iterated. Iterating a copy lets
        // openConnection add connections while this pass runs; those connections wait for the next
        // tick.
        synchronized (HeartbeatManager.connections) {
            localIterator = new ArrayList(HeartbeatManager.connections).iterator();
        }

        while (localIterator.hasNext()) {
            boolean heartbeatOk = true;
            SocketConnection conn = (SocketConnection) localIterator.next();
            counter++;

            // The flag is checked per connection, so if the checker clears it during this pass,
            // the remaining connections are skipped too.
            if (!HeartbeatManager.heartbeatEnabled) {
                return;
            }

            long lastActive;

            // With an override, every connection shares one deadline based on the last heartbeat
            // sent to any of them, instead of its own activity time.
            if (HeartbeatManager.heartbeatOverride != 0) {
                lastActive = HeartbeatManager.lastHeartbeatTime + HeartbeatManager.heartbeatOverride;
            } else {
                lastActive = conn.getLastActive();
            }

            // Example: with interval 20000 and lastActive 1000, now 21000 sends nothing and now
            // 21001 sends a probe.
            if (lastActive + HeartbeatManager.heartbeatInterval < now) {
                Log.v("ACME_ANDROIDPAD", "第" + counter + "个连接的心跳=" + HeartbeatManager.heartbeatInterval + "   " + now);
                HeartbeatManager.lastHeartbeatTime = now;

                try {
                    // Sends the byte 0xFF as TCP urgent data. Success counts as activity and
                    // restarts the idle period.
                    conn.getSocket().sendUrgentData(255);
                    conn.setLastActive(now);
                } catch (Exception localException) {
                    Log.v("ACME_ANDROIDPAD", "心跳失败------------------------------------------");
                    conn.disconnect();
                    heartbeatOk = false;
                }
            }

            // Only a failed probe triggers a reconnect; a connection that is not yet due, or whose
            // probe succeeded, is left alone.
            if (!heartbeatOk) {
                try {
                    Map pushParams = conn.getParams();
                    Map headers = conn.getHeaders();

                    Log.v("ACME_ANDROIDPAD", "正在连接.....");
                    if (conn.connect()) {
                        HeartbeatManager.failureCount = 0;

                        // Returning here ends the whole pass, so later connections wait for the
                        // next tick.
                        if ((HeartbeatManager.networkChecker != null) &&
                                (!HeartbeatManager.networkChecker.allowResubscribe())) {
                            return;
                        }

                        // Each value must be a SocketRequest; any other type throws, and the catch
                        // below counts it as a failed reconnect.
                        Iterator headerIterator = headers.entrySet().iterator();
                        while (headerIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) headerIterator.next();
                            entry.getKey();
                            SocketRequest callback = (SocketRequest) entry.getValue();
                            conn.sendRequest(callback);
                        }

                        Log.v("ACME_ANDROIDPAD", "网络断开开始重连:" + pushParams.size() + "条推送需要重新订阅");

                        for (Iterator iterator = pushParams.entrySet().iterator(); iterator.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            entry.getKey();
                            SocketRequest callback = (SocketRequest) entry.getValue();
                            Log.v("ACME_ANDROIDPAD", "推送订阅重发送了请求：" + callback.getName());
                            conn.sendRequest(callback);
                        }
                    } else {
                        // The cap keeps the counter from wrapping to a negative value.
                        if (HeartbeatManager.failureCount < Integer.MAX_VALUE) {
                            HeartbeatManager.failureCount++;
                        }

                        ConnectionChecker checker;
                        if (HeartbeatManager.networkChecker != null) {
                            checker = HeartbeatManager.networkChecker;
                            int failureCount = HeartbeatManager.failureCount;
                            if (!checker.allowRetry()) {
                                HeartbeatManager.heartbeatEnabled = false;
                            }
                        }
                    }
                } catch (Exception localException) {
                    // Exceptions from connect or from resending are counted the same way as a
                    // failed connect.
                    if (HeartbeatManager.failureCount < Integer.MAX_VALUE) {
                        HeartbeatManager.failureCount++;
                    }

                    ConnectionChecker checker;
                    if (HeartbeatManager.networkChecker != null) {
                        checker = HeartbeatManager.networkChecker;
                        int failureCount = HeartbeatManager.failureCount;
                        if (!checker.allowRetry()) {
                            HeartbeatManager.heartbeatEnabled = false;
                        }
                    }

                    ThrowableExtension.printStackTrace(localException);
                }
            }
        }
    }
}
