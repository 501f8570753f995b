/*
 * Keeps the static state that HeartbeatTask reads every second: the tracked connections, the probe
 * interval, the enable flag, a consecutive failure count and an optional ConnectionChecker.
 * Loading the class starts the timer. Each openConnection call registers a new SocketConnection,
 * re-enables heartbeats and replaces the timer.
 */
package com.app.net.heartbeat;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public final class HeartbeatManager {
    static long lastHeartbeatTime;
    public static volatile long heartbeatInterval = 20000;
    static Set connections = Collections.synchronizedSet(new HashSet());
    static SocketConnection currentConnection;
    private static Timer timer;
    public static boolean heartbeatEnabled;
    public static long heartbeatOverride;
    static int failureCount;
    static volatile ConnectionChecker networkChecker;

    static {
        heartbeatEnabled = true;
        startTimer();
    }

    public static BaseConnection openConnection(String server, int port) throws IOException {
        heartbeatEnabled = true;
        currentConnection = new SocketConnection(server, port);
        connections.add(currentConnection);
        // A cancelled Timer cannot schedule again, so startTimer builds a new one.
        timer.cancel();
        startTimer();
        return currentConnection;
    }

    private static void startTimer() {
        HeartbeatTask task = new HeartbeatTask();
        timer = new Timer();
        // The first run comes after one second, then one run every second.
        timer.schedule(task, 1000, 1000);
    }

    public static void cancel() {
        timer.cancel();
    }
}
