/*
 * Holds the settings and I/O state for one connection: server address and port, a timeout,
 * synchronized header and parameter maps, stream handles and buffers. Subclasses do the actual
 * connecting. The constructor fills in defaults, and parseUrl splits the stored url into fullUrl
 * and path. When the address changes, setUrl must run before parseUrl so the new url is the one
 * that gets split.
 */
package com.app.net.heartbeat;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseConnection {
    public static String primaryServer = "10.0.0.172:9201";
    public static String httpServer = "10.0.0.172:80";
    public static String proxyServer = "10.0.0.172:8080";
    public static String backupServer = "10.0.0.200:80";
    public static String serverHost = "10.0.0.172";
    public static int serverPort = 80;
    public byte compression;
    public byte encryption;
    public int requestId;
    public byte mode;
    protected String fullUrl;
    protected String path;
    protected long elapsed;
    protected String url;
    protected int port;
    protected int timeoutMillis;
    protected Map headers;
    protected Map params;
    private ByteArrayOutputStream buffer;
    protected String content;
    protected int retryCount;
    protected HttpURLConnection connection;
    protected DataInputStream input;
    protected boolean connected;
    protected DataOutputStream output;
    byte[] pendingData;
    private byte[] readBuffer;
    private int bufferLength;
    protected String hostOverride;

    /**
     * Defaults are a 10-second timeout, mode 1, requestId -1, no compression or encryption and a
     * 2048-byte read buffer. server becomes url, and hostOverride starts null, so parseUrl uses
     * the host taken from the url.
     */
    public BaseConnection(String server, int port) {
        this.elapsed = 0;
        this.timeoutMillis = 10000;
        this.headers = Collections.synchronizedMap(new HashMap());
        this.params = Collections.synchronizedMap(new HashMap());
        this.buffer = new ByteArrayOutputStream();
        this.content = "";
        this.retryCount = 0;
        this.readBuffer = new byte[2048];
        this.bufferLength = 0;
        this.connection = null;
        this.input = null;
        this.connected = false;
        this.output = null;
        this.mode = 1;
        this.requestId = -1;
        this.encryption = 0;
        this.compression = 0;
        this.pendingData = null;
        this.url = server;
        this.port = port;
        this.hostOverride = null;
    }

    public final Map getParams() {
        return this.params;
    }

    public final Map getHeaders() {
        return this.headers;
    }

    /**
     * After this call, getParams returns null until params is assigned again.
     */
    public final void clearParams() {
        this.params = null;
    }

    public final void setUrl(String url_local) {
        // Assigns only when either value is null or the two strings differ; an equal string leaves
        // the field as it is.
        if ((this.url == null) || (url_local == null) ||
                (this.url.compareTo(url_local) != 0)) {
            this.url = url_local;
        }
    }

    public final void parseUrl() {
        int start = this.url.indexOf("://");
        // Returns without changing anything when url has no "://", or when a slash directly
        // follows it.
        if (start == -1) {
            return;
        }
        start += 3;
        int slash = this.url.indexOf('/', start);
        if ((slash != -1) && (slash <= start)) {
            return;
        }
        // Other schemes that have a path reach the early return below after this line, which
        // leaves fullUrl set to httpServer and path unchanged.
        this.fullUrl = httpServer;
        String protocol = this.url.substring(0, start);

        if (slash != -1) {
            if (protocol.equals("http://")) {
                this.fullUrl = (this.hostOverride != null ? protocol + this.hostOverride +
                        this.url.substring(slash) : this.url);
            } else if (protocol.equals("socket://")) {
                this.fullUrl = (this.hostOverride != null ? protocol + this.hostOverride :
                        protocol + this.url.substring(start, slash));
            } else {
                return;
            }

            this.path = this.url.substring(start, slash);
        } else {
            this.fullUrl = (this.hostOverride != null ? protocol + this.hostOverride :
                    protocol + this.url.substring(start));

            if (protocol.equals("http://")) {
                this.fullUrl += "/";
            }

            this.path = this.url.substring(start);
        }
    }
}
