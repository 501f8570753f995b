/*
 * Stand-in (test/start support, not part of the app): starts the stand-in servers once, on 127.0.0.1
 * at the ports the shipped settings name (src/main/res/raw/winner_config.properties: site_cm for the
 * socket server of market data and trading, web_server_addrs for the HTTP server). The launcher
 * (src/test/java/com/wellebex/stockwinner/sczq/Launcher.java) and the tests call start().
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The stand-in servers of one process.
 */
public final class StandIns {

    private static StandIns running;

    public final File dir;
    public final Market market;
    public final Book book;
    public final Gateway gateway;
    public final Quotes quotes;
    public final Site site;
    public final MessageCentre messages;
    /** The servers, or null when servers of another class loader of this process hold the ports. */
    public final SocketServer socket;
    public final HttpStandIn http;
    public final SocketServer messageServer;
    private final int socketPort;
    private final int httpPort;

    private StandIns(File dir, int socketPort, int httpPort, int messagePort) throws IOException {
        this.dir = dir;
        File data = new File(dir, "data");
        market = new Market(data);
        book = new Book(data, market);
        gateway = new Gateway(book);
        quotes = new Quotes(market);
        site = new Site(data, new File(dir, "http"), market, book, "127.0.0.1:" + socketPort);
        messages = new MessageCentre(book);
        this.socketPort = socketPort;
        this.httpPort = httpPort;
        if (System.getProperties().get(STARTED) != null) {
            // Robolectric loads these classes again in its own class loader; the servers of the
            // first loader keep running and serve both (sessions are shared, see SocketServer).
            socket = null;
            http = null;
            messageServer = null;
            return;
        }
        socket = new SocketServer(socketPort, quotes, site, gateway, messages);
        messageServer = new SocketServer(messagePort, quotes, site, gateway, messages);
        http = new HttpStandIn(httpPort, new File(dir, "http"), book);
        System.getProperties().put(STARTED, "127.0.0.1:" + socketPort);
    }

    private static final String STARTED = "standin.started";

    public int socketPort() {
        return socketPort;
    }

    public int httpPort() {
        return httpPort;
    }

    /**
     * Starts the servers (once per process; later calls return the running ones).
     */
    public static synchronized StandIns start() {
        if (running == null) {
            try {
                File dir = directory();
                Properties settings = settings();
                int socketPort = port(settings.getProperty("site_cm", ""), 9901);
                int httpPort = port(settings.getProperty("web_server_addrs", ""), 9980);
                int messagePort = port(settings.getProperty("message_center_server", ""), 9903);
                running = new StandIns(dir, socketPort, httpPort, messagePort);
                if (running.socket != null) {
                    System.out.println("standin: socket server (market data, trading) on 127.0.0.1:" + socketPort
                            + ", HTTP on 127.0.0.1:" + httpPort + ", message centre on 127.0.0.1:" + messagePort);
                }
            } catch (IOException e) {
                throw new IllegalStateException("stand-in servers did not start: " + e, e);
            }
        }
        return running;
    }

    /**
     * Runs the stand-ins on their own until the process is stopped (for trying the servers without
     * the app).
     */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The running servers, or null before start(). */
    public static synchronized StandIns get() {
        return running;
    }

    /** stubs/standin/ of the project (system property standin.dir, else found from the working directory). */
    static File directory() throws IOException {
        String given = System.getProperty("standin.dir");
        if (given != null) {
            return new File(given);
        }
        File d = new File("").getAbsoluteFile();
        while (d != null) {
            File f = new File(d, "stubs/standin");
            if (new File(f, "data").isDirectory()) {
                return f;
            }
            d = d.getParentFile();
        }
        throw new IOException("stubs/standin/data not found from " + new File("").getAbsolutePath());
    }

    /** The shipped settings file of the app. */
    static Properties settings() throws IOException {
        Properties p = new Properties();
        File project = directory().getParentFile().getParentFile();
        File f = new File(project, "src/main/res/raw/winner_config.properties");
        if (f.isFile()) {
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                p.load(in);
            }
        }
        return p;
    }

    /**
     * The port of a setting: "host:proxyPort:port" (site), "host:port" or a URL; the first address of
     * a comma-separated list.
     */
    static int port(String value, int otherwise) {
        String v = value.split(",")[0].trim();
        if (v.isEmpty()) {
            return otherwise;
        }
        try {
            if (v.contains("://")) {
                int p = URI.create(v).getPort();
                return p > 0 ? p : otherwise;
            }
            String[] parts = v.split(":");
            return parts.length >= 2 ? Integer.parseInt(parts[parts.length >= 3 ? 2 : 1].trim()) : otherwise; // host:proxyPort:port:... or host:port
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
