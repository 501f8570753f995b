/*
 * Stand-in (test/start support, not part of the app): the socket server at the site address of the
 * shipped settings (res/raw/winner_config.properties, site_cm). It stands in for the market data
 * server and the trading gateway the app's socket SDK connects to (com.wellebex.net.connection):
 * frames and messages are read and written with the app's own codec (standin.Wire), the connection
 * login is answered by the licence check (standin.Licences, which refuses), heartbeats are answered,
 * and requests go by subsystem to the market data server (109, standin.Quotes), the site services
 * (104, 518, and the information service of 100 and 117, standin.Site), the message centre (push functions, standin.MessageCentre) or the
 * trading gateway (others, standin.Gateway). The same server stands at the message centre's address. A request is served only on a
 * session the server knows: its markid, or a connection that has carried one (the push connection
 * sends none); sessions come from a successful login, which the licence check never allows, or from
 * standin.Session in tests.
 */
package standin;

import com.wellebex.message.codec.KeyValueMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in socket server.
 */
public final class SocketServer {

    /** Heartbeat and connection login function numbers (ConnectionManager, LoginTask). */
    static final int HEARTBEAT = 33;
    static final int CONNECT_LOGIN = 32;
    /** Subsystems: quotes, site services. */
    static final int QUOTES = 109;
    static final int SITE = 104;
    static final int SERVER_LIST = 518;

    /** One client connection: where pushes for it go. */
    public static final class Link {
        private final OutputStream out;
        /** Whether a request on this connection carried a session: later ones need not (the push connection sends no markid). */
        volatile boolean session;

        Link(OutputStream out) {
            this.out = out;
        }

        /** Sends a message the client did not ask for (sequence 0: pushes). */
        public void push(KeyValueMessage m) throws IOException {
            Wire.write(out, m);
        }
    }

    private final ServerSocket server;
    private final Quotes quotes;
    private final Site site;
    private final Gateway gateway;
    private final MessageCentre messages;
    private final Set<Socket> links = ConcurrentHashMap.newKeySet();
    private static final SecureRandom random = new SecureRandom();
    private volatile boolean running = true;

    public SocketServer(int port, Quotes quotes, Site site, Gateway gateway, MessageCentre messages)
            throws IOException {
        this.quotes = quotes;
        this.site = site;
        this.gateway = gateway;
        this.messages = messages;
        this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "standin-socket-" + port);
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * The key that signs the sessions of the process. It is kept as a system property so that the
     * server and standin.Session agree on sessions whichever class loader (plain JUnit or
     * Robolectric's) loaded each of them.
     */
    private static String secret() {
        String key = System.getProperty(SECRET);
        if (key == null) {
            byte[] b = new byte[16];
            random.nextBytes(b);
            System.getProperties().putIfAbsent(SECRET, hex(b));
            key = System.getProperty(SECRET);
        }
        return key;
    }

    private static final String SECRET = "standin.session.key";

    /**
     * Whether connection logins are held unanswered (a pending login) rather than refused. A test
     * that starts the app from its launcher sets this, so that the app's start waits for its login
     * while the test puts the connection in the logged-in state (standin.Session.loggedInAtStart).
     * Kept as system properties, like the session key, so that both class loaders see them.
     */
    static boolean holdsLogins() {
        return Boolean.TRUE.equals(System.getProperties().get(HOLD_LOGINS));
    }

    /** Holds logins from now on (counting them from 0), or refuses them again. */
    static void holdLogins(boolean hold) {
        if (hold) {
            System.getProperties().put(HELD_LOGINS, 0);
        }
        System.getProperties().put(HOLD_LOGINS, hold);
    }

    /** How many connection logins have been held so far. */
    static int heldLogins() {
        Object n = System.getProperties().get(HELD_LOGINS);
        return n instanceof Integer ? (Integer) n : 0;
    }

    private static final String HOLD_LOGINS = "standin.logins.hold";
    private static final String HELD_LOGINS = "standin.logins.held";

    /**
     * Opens a session as a successful connection login would and returns its markid. Only code in
     * the same process can call this (tests, through standin.Session); nothing on the wire does.
     */
    public static String openSession() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        String nonce = hex(b);
        return "S" + nonce + "." + sign(nonce);
    }

    /** Whether a markid is a session this process opened. */
    static boolean isSession(String markid) {
        if (markid == null || !markid.startsWith("S") || markid.indexOf('.') < 0) {
            return false;
        }
        String nonce = markid.substring(1, markid.indexOf('.'));
        return MessageDigest.isEqual(sign(nonce).getBytes(StandardCharsets.US_ASCII),
                markid.substring(markid.indexOf('.') + 1).getBytes(StandardCharsets.US_ASCII));
    }

    private static String sign(String nonce) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret().getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
            return hex(mac.doFinal(nonce.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02x", x & 0xFF));
        }
        return s.toString();
    }

    public void close() throws IOException {
        running = false;
        server.close();
        for (Socket s : links) {
            s.close();
        }
    }

    private void accept() {
        while (running) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                links.add(s);
                Thread t = new Thread(() -> serve(s), "standin-link-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) {
                    System.err.println("standin: accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket s) {
        Link link = null;
        try (Socket socket = s; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            link = new Link(out);
            byte[] body;
            while ((body = Wire.readFrame(in)) != null) {
                if (body.length == 0) {
                    continue;
                }
                Message request = Wire.parse(body);
                KeyValueMessage answer = answer(request, link);
                if (answer != null) {
                    Wire.write(out, answer);
                }
                if (request.getFunctionId() == CONNECT_LOGIN && answer != null && answer.getCode() != 0) {
                    // a connection whose login was refused is dropped, as a real server drops it
                    break;
                }
            }
        } catch (SocketException e) {
            // the client went away
        } catch (IOException e) {
            System.err.println("standin: link closed: " + e);
        } finally {
            links.remove(s);
            if (link != null && messages != null) {
                messages.closed(link);
            }
        }
    }

    /**
     * The answer to one message, or null when none is due (a heartbeat answer from the client).
     */
    public KeyValueMessage answer(Message m, Link link) {
        int function = m.getFunctionId();
        int state = m.getState();
        if (function == HEARTBEAT) {
            if (isSession(m.getMarkId()) && link != null) {
                link.session = true;
            }
            if (state != 2) {
                return null;
            }
            m.getLength(); // request -> answer (2 -> 3)
            return m;
        }
        m.getLength();
        if (function == CONNECT_LOGIN) {
            if (holdsLogins()) {
                // a test holds the login unanswered, as a slow server would (standin.Session.loggedInAtStart)
                System.getProperties().put(HELD_LOGINS, heldLogins() + 1);
                return null;
            }
            String reason = Licences.verify(m.getString("31"), m.getString("30"));
            if (reason != null) {
                return fail(m, -106, reason);
            }
            // not reached: no licence verifies
            m.setCode(0);
            return m;
        }
        String markid = m.getMarkId();
        if (isSession(markid) && link != null) {
            link.session = true;
        }
        if (!isSession(markid) && (link == null || !link.session)) {
            return fail(m, -107, "连接未登录（许可证未通过验证）");
        }
        int subsystem = m.getSegment();
        m.setPartition(subsystem); // the answer names its subsystem (field 12, ResponseMessage.getSubSystemNo)
        byte[] body = m.getBody();
        if (Boolean.getBoolean("standin.trace")) {
            // system property standin.trace=true: one line per request, for following a screen's traffic
            System.out.println("standin: request " + subsystem + "/" + function);
        }
        try {
            byte[] result;
            if (subsystem == QUOTES || function == QUOTES) {
                result = quotes.answer(function, body);
                if (function == Dde.DDX && link != null) {
                    // the flow snapshot (105) of the securities asked goes along, pushed (Dde.snapshot)
                    link.push(Dde.snapshot(quotes, body));
                }
            } else if (messages != null && messages.provides(subsystem, function)) {
                return messages.answer(m, link);
            } else if (site.provides(subsystem, function)) {
                result = site.answer(subsystem, function, body).toBody();
            } else {
                result = gateway.answer(subsystem, function, body, isSession(markid) || markid == null ? "" : markid).toBody();
            }
            m.setBytes("8", result == null ? new byte[0] : result);
            m.setCode(0);
            return m;
        } catch (Refused r) {
            m.setBytes("8", Gateway.refusal(r).toBody());
            return fail(m, r.code, r.getMessage());
        } catch (IOException e) {
            return null; // the client went away
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail(m, -1, "模拟服务器处理失败: " + e);
        }
    }

    static KeyValueMessage fail(KeyValueMessage m, int code, String text) {
        m.setCode(code);
        m.setString("19", String.valueOf(code));
        m.setString("20", text);
        return m;
    }
}
