/*
 * Stand-in (test support only, not part of the app): puts the app's socket connections in the state
 * a successful connection login leaves, for tests and tries that run behind the licence check by
 * their own call. The app's connection login sends a licence (LoginTask) that the stand-in server
 * cannot verify, so it is always refused; nothing in the app or in the start calls this class.
 *
 * A successful login leaves (com.wellebex.net.connection.ConnectionManager.authenticate and
 * SocketReceiveTask.reconnect): a connected socket in the manager's transport, the transport marked
 * open with its receive and send threads running, the session id of the answer as the channel name
 * (NetworkConfig.setChannelName, sent as markid with every request), the manager's error cleared and
 * reconnect(true) run (state listener and callback told, heartbeat started). This class makes the
 * same state with a session the stand-in server opens for it, and has the server know the connection
 * as logged in (as a real server knows its logged-in sockets).
 */
package standin;

import com.wellebex.gmssl.connection.SocketConnection;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.net.connection.ConnectionHolder;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.NetworkConnection;
import com.wellebex.net.connection2.TcpConnection;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Test-only login of the app's connections.
 */
public final class Session {

    private Session() {
    }

    /**
     * Logs one connection manager in to the stand-in socket server at host:port.
     *
     * @return the session id (markid) the requests now carry
     */
    public static String loggedIn(ConnectionManager manager, String host, int port) throws IOException {
        String markid = NetworkConfig.getInstance().getChannelName();
        if (!SocketServer.isSession(markid)) {
            markid = SocketServer.openSession();
            NetworkConfig.getInstance().setChannelName(markid);
        }
        TcpConnection transport = new TcpConnection(manager);
        ServerAddress address = new ServerAddress(host + ":" + port + ":" + port); // host:proxyPort:port, as site_cm
        transport.setConfig(address);
        Socket socket = new Socket();
        socket.setTcpNoDelay(true);
        socket.connect(new InetSocketAddress(host, port), 5000);
        socket.setSoTimeout(Math.max(1000, NetworkConfig.getInstance().getConnectTimeout()));
        // the server knows the session by the connection too, for a connection whose requests carry
        // no markid (the push connection): one heartbeat with it, answered before the app reads
        KeyValueMessage hello = new KeyValueMessage();
        hello.setFunctionId(SocketServer.HEARTBEAT);
        hello.setInt("3", 2);
        hello.setProperty("markid", markid);
        Wire.write(socket.getOutputStream(), hello);
        Wire.readFrame(socket.getInputStream());
        set(SocketConnection.class, transport, "socket", socket);
        transport.running = true;
        // with the socket connected this starts the receive and send threads on an open link
        transport.closeChannel();
        set(ConnectionManager.class, manager, "transport", transport);
        manager.markNoError();
        manager.reconnect(true);
        return markid;
    }

    /**
     * Logs in the app's channels (com.wellebex.winner.network.ConnectionManager): the main channel
     * (market data and site services) and the trading channel, both to the running stand-in server.
     */
    public static String loggedIn() throws IOException {
        StandIns servers = StandIns.start();
        int port = servers.socketPort();
        Connection main = ConnectionHolder.getConnection();
        String markid = loggedIn((ConnectionManager) main, "127.0.0.1", port);
        // looked up by name: the app's network layer is not needed to build the stand-ins
        Class<?> channels;
        try {
            channels = Class.forName("com.wellebex.winner.network.ConnectionManager");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app's network layer is not on the class path", e);
        }
        setStatic(channels, "mainChannel", main);
        setStatic(channels, "connected", true);
        ConnectionManager trade = new ConnectionManager();
        loggedIn(trade, "127.0.0.1", port);
        setStatic(channels, "backupChannel", trade);
        setStatic(channels, "sslOn", true);
        return markid;
    }

    /**
     * For a test that starts the app from its launcher: from now on the stand-in holds connection
     * logins unanswered (a pending login) instead of refusing them, and the stand-ins' clock reads a
     * trading time of the trade date (Clock), so that the test runs alike at any hour and on any day.
     * Call before launching the app, then loggedInAtStart.
     */
    public static void holdLogins() {
        SocketServer.holdLogins(true);
        Clock.tradingTime(StandIns.start().market);
    }

    /**
     * The app's start (SiteLoaderThread) connects its main channel and waits for the connection
     * login, which the stand-in holds (holdLogins). This waits for that pending login, drops the
     * pending connection (its socket closed and its threads stopped) and puts the app's channels in
     * the state a successful login leaves (loggedIn()); the report of that login to the app's state
     * listener lets the start go on. Logins after this are refused again.
     *
     * @param millis how long to wait for the app to ask for its login
     * @return the session id (markid) the requests now carry
     */
    public static String loggedInAtStart(long millis) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (SocketServer.heldLogins() == 0) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app asked for no connection login within " + millis + " ms");
            }
            Thread.sleep(20);
        }
        SocketServer.holdLogins(false);
        ConnectionManager main = (ConnectionManager) ConnectionHolder.getConnection();
        NetworkConnection pending = transport(main);
        if (pending instanceof SocketConnection) {
            // its receive thread ends after the login it waits for fails (the manager's error becomes -1)
            pending.running = false;
            Socket socket = (Socket) get(SocketConnection.class, pending, "socket");
            if (socket != null) {
                socket.close();
                while (!Integer.valueOf(-1).equals(get(ConnectionManager.class, main, "errorCode"))
                        && System.currentTimeMillis() < end + 2000) {
                    Thread.sleep(10);
                }
            }
        }
        return loggedIn();
    }

    private static Object get(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + owner.getName() + "." + name, e);
        }
    }

    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot set " + owner.getName() + "." + name, e);
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        set(owner, null, name, value);
    }

    static NetworkConnection transport(ConnectionManager manager) {
        try {
            Field f = ConnectionManager.class.getDeclaredField("transport");
            f.setAccessible(true);
            return (NetworkConnection) f.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
