/*
 * Keeps one persistent TCP socket to a server, writes HTTP-style requests over it and parses the
 * HTTP-like responses that the ListenerTask thread started by connect reads. Each non-heartbeat
 * request is stored in headers under a rising packet counter that is also sent as tc_packageid,
 * and the response's ETag carries that id back. readResponse parses the header, reads a
 * Content-Length or chunked body, and then decodePayload decrypts and decompresses it. The result
 * goes to the waiting request or, for id 0, to a subscriber in params. elapsed records the last
 * send or push time.
 */
package com.app.net.heartbeat;

import android.util.Log;

import com.client.compress.Decompressor;
import com.a.http.PayloadCodec;
import com.app.net.http.request.SocketRequest;
import com.app.net.http.request.ExecutableCallback;
import com.app.net.http.request.HeartbeatRequest;
import com.app.net.http.request.ProgressRequest;
import com.app.net.http.request.PushRequest;
import com.net.util.ByteUtils;
import com.net.util.ResultTable;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

public final class SocketConnection extends BaseConnection {
    private byte carriageReturn;
    private byte lineFeed;
    private Socket socket;
    /**
     * Reused by every readChunked call and reset at its start, so chunks of one body never mix
     * with another's.
     */
    private ByteArrayOutputStream chunkBuffer;
    private boolean skipBody;
    private boolean chunked;
    private boolean active;
    /**
     * Set by connect; disconnect only drops this reference and does not stop the thread, which
     * ends itself when it sees the connection closed.
     */
    Thread listenThread;
    private String argSeparator;
    private String pairSeparator;
    private String sessionId;
    /**
     * Static, so one key is shared by every connection; decodePayload reads it for each encrypted
     * payload.
     */
    private static String key;
    private int sequence;
    private PayloadCodec codec;
    /**
     * Static and shared by all instances; incremented before use, so sendRequest's first id is 1
     * and id 0 is left for pushes.
     */
    private static int packetCounter;

    /**
     * Closes any existing socket and streams first. connected is set true beforehand and only a
     * failed connect below sets it false, which is the value returned.
     */
    public final synchronized boolean connect() {
        connected = true;
        disconnect();
        setUrl(url);
        if (connection == null) {
            parseUrl();
            // With hostOverride set, the socket goes to serverHost:serverPort, while path still
            // names url:port, which writeRequest sends as X-Online-Host.
            String targetHost = this.hostOverride != null ? this.serverHost : this.url;
            int targetPort = this.hostOverride != null ? this.serverPort : this.port;

            try {
                this.path = new StringBuilder(String.valueOf(this.url)).append(":").append(this.port).toString();
                Log.v("DEMO_ANDROIDPAD", "网络连接类型 socket：" + targetHost + "   " + targetPort);
                InetSocketAddress addr = new InetSocketAddress(targetHost, targetPort);
                this.socket = new Socket();
                this.socket.connect(addr, this.timeoutMillis);
                this.socket.setKeepAlive(true);
            } catch (UnknownHostException e) {
                ThrowableExtension.printStackTrace(e);
                this.connected = false;
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                this.connected = false;
            }

            // Started even if the connect failed; then the listener's first read throws and its
            // isConnected check makes it disconnect and exit.
            ListenerTask task = new ListenerTask(this);
            this.listenThread = new Thread(task);
            this.listenThread.setPriority(Thread.MAX_PRIORITY);
            this.listenThread.start();
        }

        return this.connected;
    }

    /**
     * Reads the header one byte at a time up to the blank line, then sets skipBody, chunked,
     * retryCount, mode, requestId, compression and encryption for readResponse.
     */
    private void readResponseHeader() {
        // Stays true unless the blank line is reached, so end of stream or an IOException leaves
        // no body to read.
        this.skipBody = true;
        StringBuffer header = new StringBuffer();
        int lineBreaks = 0;

        try {
            while (true) {
                int read;
                if ((read = this.input.read()) != -1) {
                    if (read == this.carriageReturn || read == this.lineFeed) {
                        ++lineBreaks;
                    } else {
                        lineBreaks = 0;
                    }

                    header.append((char) read);
                    // Four CR/LF bytes in a row are the CRLFCRLF that ends the header; any other
                    // byte resets the count.
                    if (lineBreaks != 4) {
                        continue;
                    }

                    this.skipBody = false;
                } else {
                    this.connected = false;
                }

                // Uppercasing makes the status and header-name matches case-insensitive.
                header = new StringBuffer(new String(header).toUpperCase());
                // Any status other than 200 OK skips the body, and the ETag fields keep their
                // previous values.
                if (header.indexOf("200 OK") == -1) {
                    this.skipBody = true;
                } else {
                    this.chunked = header.indexOf("TRANSFER-ENCODING: CHUNKED") != -1;
                    String contentLength = findHeaderValue(new String(header), "CONTENT-LENGTH:");
                    if (!this.chunked && contentLength != null) {
                        // retryCount holds the body length here, which readResponse then reads
                        // byte for byte.
                        this.retryCount = Integer.parseInt(contentLength);
                    } else if (!this.chunked) {
                        // With neither chunked encoding nor Content-Length, retryCount stays 0, so
                        // readResponse reads no body.
                        this.content = new StringBuilder(String.valueOf(this.content)).append("得到content-length时发生异常！").toString();
                    }

                    // The ETag carries the response flags: mode, request id, compression and encryption.
                    String etag = findHeaderValue(new String(header), "ETag");
                    Log.v("DEMO_ANDROIDPAD", "包头数据：" + etag);
                    if (etag == null) {
                        this.requestId = -1;
                    } else {
                        etag = etag.trim();
                    }

                    if (etag != null && !"".equals(etag)) {
                        // Comma form, e.g. "0,5,1,1", gives mode 0, id 5, compression 1 and
                        // encryption 1.
                        if (etag.indexOf(",") > 0) {
                            String[] parts = ByteUtils.split(etag, ",");
                            this.mode = Byte.parseByte(parts[0].trim());
                            Log.v("DEMO_ANDROIDPAD", "ENOFlag=" + this.mode);
                            this.requestId = Integer.parseInt(parts[1].trim());
                            this.compression = Byte.parseByte(parts[2].trim());
                            this.encryption = Byte.parseByte(parts[3].trim());
                        } else {
                            // Compact form: first digit is mode, last two digits are encryption,
                            // the middle is the id, e.g. "01201" gives mode 0, id 12, encryption
                            // 1; compression keeps its previous value.
                            this.mode = Byte.parseByte(etag.substring(0, 1));
                            String suffix = etag.substring(etag.length() - 2);
                            if (Integer.parseInt(suffix) != 0) {
                                this.requestId = Integer.parseInt(etag.substring(1, etag.length() - 2));
                                this.encryption = Byte.parseByte(suffix);
                            } else {
                                this.requestId = Integer.parseInt(etag.substring(1, etag.length() - 2));
                                this.encryption = Byte.parseByte("0");
                            }
                        }
                    } else {
                        // A missing ETag also sets requestId to -1; mode -1 makes readResponse
                        // report the body as invalid.
                        this.mode = -1;
                        this.compression = 0;
                        this.encryption = 0;
                    }
                }
                break;
            }
        } catch (IOException e) {
            this.content = new StringBuilder(String.valueOf(this.content)).append("Read Http Header Error!").append(e.getMessage()).toString();
            this.connected = false;
        }

    }

    /**
     * Heartbeats are written bare, with no HTTP header, and are not queued. Every other request
     * gets the next packet id, is stored in headers before the write so the listener can match its
     * response, and on a write error gets onError(1, ...) and false.
     */
    public final boolean sendRequest(SocketRequest request) {
        String requestUrl = request.getUrl();
        if (!HeartbeatRequest.class.isInstance(request)) {
            ++packetCounter;
            String packetUrl = new StringBuilder(String.valueOf(requestUrl)).append("&tc_packageid=").append(packetCounter).toString();
            Log.v("DEMO_ANDROIDPAD", "url: " + packetUrl);
            this.headers.put(packetCounter, request);
            Log.v("DEMO_ANDROIDPAD", "加入一个请求到队列：" + packetCounter);

            try {
                this.writeRequest(packetUrl.getBytes(), request, true);
            } catch (IOException e) {
                request.onError(1, "发送请求失败");
                ThrowableExtension.printStackTrace(e);
                return false;
            }
        } else {
            Log.v("DEMO_ANDROIDPAD", "心跳包发送");

            try {
                this.writeRequest(requestUrl.getBytes(), request, false);
            } catch (IOException e) {
                request.onError(1, "心跳包发送失败");
                ThrowableExtension.printStackTrace(e);
                return false;
            }
        }

        return true;
    }

    /**
     * Called in a loop by ListenerTask; returns true only when a body was read and mode is not -1.
     * The input stream is created from the socket on first use.
     */
    public final boolean readResponse() throws IOException {
        if (this.input == null) {
            this.input = new DataInputStream(this.socket.getInputStream());
        }

        boolean valid = false;
        // Reset before parsing so a response without Content-Length is not read with the previous
        // response's length.
        this.retryCount = 0;
        this.readResponseHeader();
        byte[] body = null;
        if (!this.skipBody) {
            if (this.retryCount > 0) {
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                byte[] part = new byte[256];
                int read = 0;

                // Reads exactly retryCount bytes in reads of at most 256, e.g. 600 bytes as 256,
                // 256 and 88; end of stream clears connected and keeps what arrived.
                for (int offset = 0; offset < this.retryCount && read != -1; offset += read) {
                    int length = 256;
                    if (this.retryCount - offset <= 256) {
                        length = this.retryCount - offset;
                    }

                    read = this.input.read(part, 0, length);
                    if (read == -1) {
                        this.connected = false;
                    } else {
                        received.write(part, 0, read);
                    }
                }

                body = received.toByteArray();
            } else if (this.chunked) {
                body = this.readChunked();
            }
        }

        // Looked up under the id the header just set; null when nothing is queued under it, as for
        // pushes.
        SocketRequest request = (SocketRequest) this.headers.get(this.requestId);
        if (body != null) {
            if (ProgressRequest.class.isInstance(request)) {
                ((ProgressRequest) request).reportReceived(body.length);
            }

            if (this.mode == -1) {
                if (request != null) {
                    request.onError(2, "数据非法，请稍后重试!");
                }
            } else {
                valid = true;
            }

            // Runs for every body, including mode -1 bodies already reported as errors.
            this.decodePayload(body);
        }

        return valid;
    }

    /**
     * Decrypts with the static key when encryption is nonzero, then decompresses when compression
     * is nonzero. Any failure reports onError(2, ...), removes the pending request and returns
     * false. On success, a positive mode means the body is a server message, id 0 goes to a push
     * subscriber, and any other id goes to its request.
     */
    private boolean decodePayload(byte[] data) {
        SocketRequest request = (SocketRequest) this.headers.get(this.requestId);

        boolean decoded;
        // The labeled block lets success break past the shared error handling below, which
        // otherwise falls through to return false.
        decoding:
        {
            Exception error;
            try {
                Log.v("DEMO_ANDROIDPAD", "____________________数据开始解码");
                byte encryption = this.encryption;
                String decodeKey = key;
                byte compression = this.compression;
                // Created once and kept for later payloads.
                if (this.codec == null) {
                    this.codec = new PayloadCodec();
                }

                if (this.codec != null && encryption != 0) {
                    data = this.codec.crypt(data, decodeKey, false);
                }

                if (data == null) {
                    throw new Exception("数据解码错误。");
                }

                // Runs after decryption, so it works on the decrypted bytes.
                if (this.codec != null && compression != 0) {
                    data = Decompressor.decompress(data);
                }

                if (data == null) {
                    throw new Exception("数据解压缩错误。");
                }

                Log.v("DEMO_ANDROIDPAD", "____________________数据解码ok");
                decoded = true;
                break decoding;
            } catch (Exception e) {
                error = e;
                data = null;
            }

            ThrowableExtension.printStackTrace(error);
            if (request != null) {
                request.onError(2, "数据编码解析错误！");
            }

            decoded = false;
            if (request != null) {
                this.headers.remove(this.requestId);
            }
            return decoded;
        }

        // A positive mode carries a server-side message, read with ByteUtils.readUtf16 and passed
        // to the request as an error.
        if (this.mode > 0) {
            String message = ByteUtils.readUtf16(data, 0, data.length);
            Log.v("DEMO_ANDROIDPAD", "____________________后台返回了错误消息！" + message);
            if (request != null) {
                request.onError(2, "后台提示：" + message);
            }
            decoded = false;
        } else {
            if (this.requestId == 0) {
                // Request id 0 marks a server push for an existing subscription.
                try {
                    // The first table's message is split on '|' and its first field is the params
                    // key, e.g. "abc|x" looks up "abc"; a delivered push refreshes elapsed, and
                    // parse errors are only logged.
                    ResultTable[] tables = ResultTable.parseAll(data);
                    String[] fields = tables[0].getMessage().split("\\|");
                    ExecutableCallback subscriber = (ExecutableCallback) this.params.get(fields[0]);
                    if (subscriber != null) {
                        subscriber.execute(tables);
                        this.elapsed = System.currentTimeMillis();
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            } else if (request != null) {
                ResultTable[] tables = ResultTable.parseAll(data);
                // A subscribing request drops any earlier params entry holding it, is registered
                // under the first table's text as its push key, then gets this first result
                // through push.
                if (ExecutableCallback.class.isInstance(request)) {
                    ExecutableCallback subscriber = (ExecutableCallback) request;
                    Iterator iterator = this.params.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (request.equals(entry.getValue())) {
                            iterator.remove();
                        }
                    }

                    this.params.put(tables[0].getText(), subscriber);
                    Log.v("DEMO_ANDROIDPAD", "订阅成功：加入到推送堆栈:=" + tables[0].getText());
                    subscriber.push(tables);
                } else {
                    ((PushRequest) request).handle(tables);
                }
            }

            // Removing the finished request means a later response with the same id finds nothing.
            if (request != null) {
                this.headers.remove(this.requestId);
            }
        }

        return decoded;
    }

    /**
     * Needs a non-null socket; true only while the socket has connected and is not closed.
     */
    public final boolean isConnected() {
        return !this.socket.isClosed() && this.socket.isConnected();
    }

    /**
     * 13 and 10 are CR and LF, the bytes the header and chunk parsers count as line breaks;
     * skipBody starts true so nothing is read before a header is parsed.
     */
    public SocketConnection(String url, int port) {
        super(url, port);
        this.carriageReturn = 13;
        this.lineFeed = 10;
        this.socket = null;
        this.chunkBuffer = new ByteArrayOutputStream();
        this.skipBody = true;
        this.chunked = false;
        this.active = true;
        this.listenThread = null;
        this.argSeparator = "&";
        this.pairSeparator = "&";
        this.sequence = 0;
    }

    // Returns the text after the header name up to the line end, skipping the first character after the name.
    private static String findHeaderValue(String header, String name) {
        // Case-insensitive; null for a null header, an absent name, or bytes ending before a CR or
        // LF, whose index error is swallowed.
        if (header != null) {
            header = header.toUpperCase();
            name = name.toUpperCase();
            int index = header.indexOf(name);
            try {
                byte[] bytes = header.getBytes();
                if (index != -1) {
                    StringBuffer value = new StringBuffer();
                    int position = name.length() + index;

                    while (true) {
                        ++position;
                        // For "CONTENT-LENGTH: 42\r\n" with name "CONTENT-LENGTH:", the space is
                        // skipped and "42" is returned.
                        if (bytes[position] == 13 || bytes[position] == 10) {
                            return value.toString();
                        }

                        value.append((char) bytes[position]);
                    }
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * Connects on first use and creates the output stream lazily, stamping elapsed with the send
     * time. With withHeader, a request line, Host or X-Online-Host, and a Content-Length are
     * written before the body; heartbeats pass false and send only the body.
     */
    private void writeRequest(byte[] body, SocketRequest request, boolean withHeader) throws IOException {
        if (this.socket == null) {
            this.connect();
        }

        if (this.output == null) {
            this.output = new DataOutputStream(this.socket.getOutputStream());
        }

        this.elapsed = System.currentTimeMillis();
        if (withHeader) {
            StringBuffer header = new StringBuffer();
            // GET is chosen only for a null body; sendRequest always passes bytes, so its requests
            // are POSTs.
            header.append(body == null ? "GET /" : "POST /");
            header.append(" HTTP/1.1\r\n");
            header.append(this.hostOverride != null ? "X-Online-Host: " : "Host: ");
            header.append(this.path);
            header.append("\r\n");
            header.append("Content-Type: application/x-www-form-urlencoded\r\n");
            header.append("Accept: image/png, */*\r\n");
            header.append("Connection: Keep-Alive\r\n");
            header.append("User-Agent: ENO android Client\r\n");
            header.append("Content-Language: " + System.getProperty("microedition.locale") + "\r\n");
            if (body != null) {
                header.append("Content-Length:" + body.length);
                header.append("\r\n");
            }

            header.append("\r\n");
            this.output.write(header.toString().getBytes());
            // Progress counts the header's characters plus the body's bytes.
            if (ProgressRequest.class.isInstance(request)) {
                ((ProgressRequest) request).reportSent(header.toString().length() + body.length);
            }
        }

        if (body != null) {
            this.output.write(body);
            this.output.flush();
        }

    }

    public final void setLastActive(long time) {
        this.elapsed = time;
    }

    public final Socket getSocket() {
        return this.socket;
    }

    /**
     * Closes the socket, then the streams, nulling the streams so readResponse and writeRequest
     * recreate them from the next socket.
     */
    public final void disconnect() {
        if (this.listenThread != null) {
            this.listenThread = null;
        }

        try {
            // If close throws, the stream steps below are skipped and the streams stay set.
            if (this.socket != null) {
                this.socket.close();
            }

            if (this.input != null) {
                this.input.close();
                this.input = null;
            }

            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    public final long getLastActive() {
        return this.elapsed;
    }

    public final String getPairSeparator() {
        return this.pairSeparator;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Sets the key decodePayload uses for encrypted payloads on every connection.
     */
    public static void setKey(String value) {
        key = value;
    }

    public static String getKey() {
        return key;
    }

    /**
     * Collects a chunked body in chunkBuffer: each pass reads a hex size line and then that many
     * bytes, until size 0 returns the collected bytes; any error appends to content and returns
     * null.
     */
    private byte[] readChunked() {
        this.chunkBuffer.reset();
        int firstChunk = 1;

        while (true) {
            StringBuffer sizeLine = new StringBuffer();
            int lineBreaks = 0;

            while (true) {
                try {
                    int read;
                    if ((read = this.input.read()) != -1) {
                        if (read == this.carriageReturn || read == this.lineFeed) {
                            ++lineBreaks;
                        }

                        sizeLine.append((char) read);
                        // The first size line ends after two line breaks, later ones also carry the previous chunk's CRLF.
                        if ((firstChunk == 0 || lineBreaks != 2) && (firstChunk != 0 || lineBreaks != 4)) {
                            continue;
                        }
                    }
                } catch (IOException e) {
                    this.connected = false;
                    this.content = new StringBuilder(String.valueOf(this.content)).append("Read chunked Data Error!").append(e.getMessage()).toString();
                    return null;
                }

                try {
                    // The size is hex after trimming, e.g. "1a" is 26 bytes, read in pieces of at
                    // most 256.
                    int size = Integer.parseInt(sizeLine.toString().trim(), 16);
                    if (size != 0) {
                        int read;
                        for (int offset = 0; offset < size; offset += read) {
                            int length = size - offset;
                            if (length > 256) {
                                length = 256;
                            }

                            byte[] part = new byte[length];
                            read = this.input.read(part);
                            this.chunkBuffer.write(part, 0, read);
                        }
                    }

                    // A nonzero size goes back for the next size line; size 0 ends the body, and
                    // its final CRLF is left for the next header read, whose count resets at the
                    // first other byte.
                    if (size != 0) {
                        firstChunk = 0;
                        break;
                    }

                    return this.chunkBuffer.toByteArray();
                } catch (Exception e) {
                    this.content = new StringBuilder(String.valueOf(this.content)).append("Read chunked Data Error!").append(e.getMessage()).toString();
                    return null;
                }
            }
        }
    }
}
