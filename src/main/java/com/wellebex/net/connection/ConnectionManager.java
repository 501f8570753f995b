/*
 * ConnectionManager sends request messages through one NetworkConnection transport and routes
 * every reply back to whoever asked. Each request is queued with its listener under its sequence
 * id before it is sent. Incoming packets are parsed and matched by that id, and unmatched
 * sequence-0 messages go to fixed listeners or the listener list. openTransport builds a TCP, SSL
 * or GmSSL transport according to connectionType and an address taken from one of several pools,
 * all sharing currentIndex. The transport reports each attempt through reconnect(activate):
 * success restarts the heartbeat, and failure rotates to the next address and counts attempts in
 * handleFailure. errorCode is shared by every path, and the value -101 set by suspend blocks both
 * opening and sending.
 */
package com.wellebex.net.connection;

import android.os.Handler;
import android.os.Looper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hst2sdk.NativeHelper;
import com.wellebex.net.connection2.Connectable;
import com.wellebex.net.connection2.ConnectionCallback;
import com.wellebex.net.connection2.ConnectionStateListener;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.net.connection2.NetworkConnection;
import com.wellebex.net.error.ErrorMessages;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.gmssl.connection.GmSslConnection;
import com.wellebex.gmssl.connection.SocketReceiveTask;
import com.wellebex.gmssl.connection.SslConnection;
import com.wellebex.net.connection2.TcpConnection;
import com.wellebex.sdk.net.client.config.CipherConfig;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.impl.util.LoginTask;
import com.wellebex.sdk.net.impl.util.NetworkUtil;
import com.wellebex.message2.MessageAccessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * ConnectionManager 负责请求发送、应答分发及待应答请求的缓存；
 */
public final class ConnectionManager implements Connectable {

    static final byte[] CODE_PRIMARY = {9, 0, 0, 9, 0x35, 0x3d, 51, 51, 0, 51, 0x3d, 0x32, 0};
    /**
     * Sent back through the transport with id -1 when dispatchResponse receives a function-33
     * message whose flag is 2.
     */
    private static final byte[] CODE_SECONDARY = {9, 0, 0, 9, 0x35, 0x3d, 51, 51, 0, 51, 0x3d, 51, 0};

    /**
     * handleFailure opens a new transport after every address has failed only when this is true.
     */
    private boolean reconnectEnabled; // 当连接服务器地址不可用时，是否启动重连。
    private ConnectionCallback callback;
    /**
     * Set when openTransport builds a type-3 transport; together with specialActive it picks which
     * pool a GmSslConnection rotates through.
     */
    boolean alternateActive = false;
    /**
     * Set when openTransport builds a type-4 transport, so reconnect and hasMoreAddresses use
     * specialAddresses.
     */
    private boolean specialActive = false;
    /**
     * Replaced on each openTransport; while it is null, sending, reconnecting and timeout sweeps
     * do nothing.
     */
    NetworkConnection transport = null; // 用它发起请求
    /**
     * Heartbeat thread; reconnect(true) interrupts the previous one before starting a new one, so
     * at most one is referenced here.
     */
    private Thread workerThread;
    /**
     * openTransport handles 1 (TCP), 3 (SSL or GmSSL) and 4 (GmSSL on specialAddresses);
     * setConnectionType accepts 0 to 4, and 0 and 2 open nothing.
     */
    private int connectionType = 1; // 用来判断启动连接通道的类型.
    private List<ServerAddress> primaryAddresses = new ArrayList<>(); // 连接服务器地址池。
    private List<ServerAddress> addressList = new ArrayList<>();
    private List<ServerAddress> sslAddressList = new ArrayList<>();
    /**
     * Shared by every pool; switching pools keeps the index, and openTransport reads it directly
     * as an index into the newly chosen pool.
     */
    private int currentIndex = 0; // 当前连接的服务器地址索引，连接服务器地址池。
    /**
     * Counted by handleFailure and compared against the active pool size by hasMoreAddresses; it
     * is forced to size + 1 when the network is down.
     */
    private int attemptCount = 0; // 连接地址尝试次数
    private List<ServerAddress> alternateAddresses = new ArrayList<>(); //备用地址
    private List<ServerAddress> specialAddresses = new ArrayList<>(); //国密地址
    private boolean secure;
    private boolean closed;
    /**
     * In types 3 and 4 this decides between setBackupConfig and setConfig, and in type 3 whether
     * sslAddressList or alternateAddresses is used.
     */
    private boolean secureMode = false;
    /**
     * Zero-length array used only as a monitor, shared by reconnect and suspend so a suspend
     * cannot interleave with an address switch.
     */
    private byte[] lock = new byte[0];
    /**
     * Starts at -10300. It is set to 0 on connect or login, -106 or -1 on login failure, and -101
     * by suspend. sendDirect puts this value into the error field of the reply it builds itself.
     */
    private int errorCode = -10300; // 网络错误错误码。

    /**
     * Taken from the first configured retry interval for TCP and the second for plain SSL; the
     * GmSSL branches leave it unchanged.
     */
    int timeoutMs = 5000;
    /**
     * Smoothed heartbeat round-trip time in milliseconds, updated in dispatchResponse.
     */
    int retryDelay = 0; // 心跳往返时间的平均值。
    /**
     * Time the last heartbeat was sent; 0 means no heartbeat reply is awaited.
     */
    long pingSentTime;
    /**
     * Weight given to the old retryDelay when a new round-trip sample is averaged in; it grows by
     * one per sample up to 10.
     */
    float delayMultiplier;

    /**
     * Newest first and capped by addListener; these receive unsolicited messages that no fixed
     * listener claims.
     */
    private LinkedList<ResponseListener> listeners = null;
    protected ResponseListener defaultListener = null;
    private ResponseListener pushListener = null;
    private ResponseListener quoteListener = null;
    private ResponseListener heartbeatListener = null;
    private ResponseListener replyListener = null;
    private ResponseListener statusListener = null;

    /**
     * Guarded by its own monitor. Entries leave this list when a reply matches them, when they
     * time out, or when failPendingRequests fails them all.
     */
    LinkedList<PendingRequest> pendingRequests = null; // 存储应答message id, 客户端listener, 请求时间
    /**
     * Not created in the constructor, so reconnect checks it for null; on a successful connect,
     * entries younger than 500 ms are resent.
     */
    LinkedList<PendingRequest> retryRequests = null; //用于转移pending request

    //数据流量的情况变量
    private long sendBytes;
    private long receiveBytes;
    /**
     * Sent plus received bytes since the last resetTraffic; none of the three counters is
     * synchronized.
     */
    private long totalBytes;
    /**
     * Its key bytes are overwritten with the private key of each address that gets selected;
     * authenticate treats null as no login needed.
     */
    private CipherConfig sessionInfo = null;

    protected ConnectionStateListener stateListener = null;
    LoginTask authenticator = null;
    private String encoding = "UTF-8";

    /**
     * Only prepareRequest honours this; sendDirect still stamps the markid.
     */
    private boolean markIdDisabled = false;

    /**
     * True while authenticate waits for its reply, so checkAuthTimeout knows whether to abort.
     */
    private boolean authenticating = false;
    /**
     * Set by checkAuthTimeout or by a blocked sendDirect; it ends authenticate's read loop after
     * the next packet is read.
     */
    private boolean authAborted = false;

    /**
     * Creates the listener list, the pending queue and an empty CipherConfig; retryRequests is
     * left null.
     */
    public ConnectionManager() {
        super();
        listeners = new LinkedList<ResponseListener>();
        pendingRequests = new LinkedList<PendingRequest>();
        sessionInfo = new CipherConfig();
    }

    public static void noop() {
    }

    /**
     * Returns false only when errorCode is -101, the value suspend sets. Every other code,
     * including login failures, still lets openTransport and sendDirect proceed.
     */
    private boolean isConnectable() {
        return errorCode == -10400 || errorCode != -101;
    }

    /**
     * Stores the outgoing message itself as well as its packet, so removeTimedOutRequests can fill
     * the same message with an error. The message's retry count serves as this request's timeout
     * in milliseconds. Callers queue the entry before sending, so a fast reply still finds it.
     */
    private void addPendingRequest(final ResponseListener listener, final ResponseMessage message) {
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.retryCount = message.getRetryCount();
        pendingRequest.id = message.getSequence();
        pendingRequest.listener = listener;
        pendingRequest.request = message.getPacket();
        pendingRequest.response = message;

        synchronized (pendingRequests) {
            pendingRequests.add(pendingRequest);
        }
    }

    /**
     * Walks the queue by index under its monitor. Each removal steps i and count back by one so no
     * entry is skipped. For example, with three entries, removing index 1 sets i to 0, and the
     * next pass reads the entry that was at index 2. Expired entries that are not done get "7" set
     * to 1 and an error field keyed "-10200", and the original message is handed back to the
     * listener.
     */
    static void removeTimedOutRequests(final ConnectionManager manager) {
        synchronized (manager.pendingRequests) {
            int count = manager.pendingRequests.size();
            if (count == 0) {
                return;
            }

            long current = System.currentTimeMillis();
            for (int i = 0; i < count; ++i) {
                PendingRequest request = manager.pendingRequests.get(i);
                if (request != null) {
                    // 交易未设置各自的超时时间时，取读超时时间。
                    int timeout = request.retryCount != 0 ? request.retryCount : NetworkConfig.getInstance()
                            .getReadTimeout();

                    // Example: retryCount 0, read timeout 30000 and an entry 31000 ms old gives
                    // 31000 > 30000, so it expires; an entry with retryCount 5000 expires after 5
                    // s.
                    if (current - request.createdTime > timeout) {
                        manager.pendingRequests.remove(request);
                        --i;
                        --count;

                        // done is set when a reply was matched; such entries are dropped silently
                        // once expired.
                        if (!request.done) {
                            MessageAccessor accessor = MessageAccessor.class.cast(request.response);
                            accessor.setInt("7", 1);
                            accessor.setStringField("-10200", ErrorMessages.getErrorMessage(-10200));
                            if (request.listener != null) {
                                request.listener.onResponse(request.response);
                                if (request.listener instanceof HandlerResponder) {
                                    if (((HandlerResponder) request.listener).handler != null) {
                                        Class clazz = ((HandlerResponder) request.listener).handler.getClass();
                                        // The class must equal Handler exactly: a plain Handler
                                        // lets the sweep continue, while any subclass of Handler
                                        // clears the whole queue.
                                        if (!clazz.equals(Handler.class)) {
                                            //对于交易超时，通知界面处理后，不再处理其他的请求了。
                                            manager.pendingRequests.clear();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds to both the sent counter and the total.
     */
    public final void addSentBytes(final long dataLength) {
        sendBytes += dataLength;
        totalBytes += dataLength;
    }

    @Override
    public final CipherConfig getSessionInfo() {
        return sessionInfo;
    }

    @Override
    public final void setSessionInfo(final CipherConfig sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    /**
     * Appends to whatever list is currently held, including one passed to setPrimaryAddresses,
     * since only the reference was stored.
     */
    public final void addPrimaryAddress(final ServerAddress address) {
        primaryAddresses.add(address);
    }

    @Override
    public final void sendRequest(final ResponseMessage message) {

        // The entry is queued before sending so the reply can be routed to defaultListener.
        addPendingRequest(defaultListener, message);

        prepareRequest(message);
    }

    @Override
    public final void setCallback(final ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void setStateListener(final ConnectionStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public final void addListener(final ResponseListener listener) {
        // The cap is the configured retry count, and the oldest listener is dropped once the list
        // reaches it. Example with a cap of 3: registering A, B, C gives [C, B, A], and adding D
        // drops A, giving [D, C, B].
        if (listeners.size() == NetworkConfig.getInstance().getRetryCount()) {
            listeners.removeLast();
        }
        listeners.addFirst(listener); // 最新注册的监听器最先被通知；

    }

    @Override
    public final void setPrimaryAddresses(final List<ServerAddress> addresses) {
        // Stores the caller's list itself; later adds and rotation act on it.
        primaryAddresses = addresses;
    }

    /**
     * 处理连接结果。
     *
     * @param activate 为true表示连接成功，否则切换到下一个地址重试.
     */
    public final void reconnect(boolean activate) {
        // The whole method runs under lock, so a concurrent suspend waits until an address switch
        // finishes.
        synchronized (lock) {
            if (transport == null) {
                return;
            }

            if (!NetworkUtil.isNetworkAvailable()) {
                // Setting attemptCount to the active pool size plus one makes hasMoreAddresses
                // report true at once. For example, with 2 primary addresses, attemptCount becomes
                // 3, and 3 > 2.
                attemptCount = transport instanceof SslConnection && !secureMode ? alternateAddresses.size() + 1
                        : transport instanceof GmSslConnection ? specialAddresses.size() + 1 : primaryAddresses.size()
                        + 1;
                if (stateListener != null) {
                    stateListener.onReconnect(this, activate);
                }

                if (callback != null) {
                    callback.onDisconnected();
                }

                transport.release();

                // Every queued request is answered with -10400 and the queue is emptied before
                // returning.
                failPendingRequests(-10400, ErrorMessages.getErrorMessage(-10400));

                return;
            }

            ServerAddress address = null;
            if (activate) {
                // Clearing errorCode makes isConnectable true again even after a suspend.
                errorCode = 0;
                long now;
                PendingRequest retry;
                synchronized (pendingRequests) {
                    now = System.currentTimeMillis();
                    while ((retryRequests != null) && (retryRequests.size() > 0)) {
                        retry = retryRequests.removeFirst();
                        // Only retries created within the last 500 ms are resent; a retry created
                        // 600 ms ago is discarded.
                        if (now - retry.createdTime > 500) {
                            continue; // 超过超时时间不再转移。
                        }
                        sendWithListener(retry.response, retry.listener);
                    }
                }

                // Resetting here means the next failure starts counting from the first address
                // again.
                attemptCount = 0; // 表示激活连接，重置连接地址尝试次数。
                if (stateListener != null) {
                    stateListener.onReconnect(this, activate);
                }
                if (callback != null) {
                    callback.onConnected();
                }

                if (workerThread != null) {
                    if (!workerThread.isInterrupted()) {
                        workerThread.interrupt();
                    }
                    workerThread = null;
                }

                // A fresh heartbeat thread is started for every successful connection.
                workerThread = new HeartbeatThread(this);
                workerThread.start();

            } else if ((transport instanceof SslConnection) && secureMode) {  // SSL安全模式
                int count = sslAddressList.size();
                if (count != 0) {
                    // The address advances cyclically: with 3 addresses and currentIndex 2, the
                    // next index is (2 + 1) % 3 = 0.
                    currentIndex = (currentIndex + 1) % count;
                    address = sslAddressList.get(currentIndex);
                }
                sessionInfo.setKeyBytes(address.getPrivateKey());
                transport.setServerConfig(address);
                // The last argument tells handleFailure which pool failed: 0 primary, 1 SSL
                // secure, 2 SSL alternate, 3 special, 4 GmSSL alternate.
                handleFailure(sslAddressList.size(), activate, 1);
            } else if ((transport instanceof SslConnection) && !secureMode) { // SSL非安全模式
                // With no alternates it returns without counting the attempt or notifying anyone.
                if ((alternateAddresses == null) || alternateAddresses.isEmpty()) {
                    return;
                }

                transport.setServerConfig(nextAlternateAddress());
                handleFailure(alternateAddresses.size(), activate, 2);
            } else if ((transport instanceof GmSslConnection) && alternateActive) {
                if ((alternateAddresses == null) || alternateAddresses.isEmpty()) {
                    return;
                }
                transport.setServerConfig(nextAlternateAddress());
                handleFailure(alternateAddresses.size(), activate, 4);
            } else if ((transport instanceof GmSslConnection) && specialActive) {
                if ((specialAddresses == null) || specialAddresses.isEmpty()) {
                    return;
                }
                int count = specialAddresses.size();
                if (count != 0) {
                    currentIndex = (currentIndex + 1) % count;
                    address = specialAddresses.get(currentIndex);
                }
                sessionInfo.setKeyBytes(address.getPrivateKey());
                transport.setServerConfig(address);
                handleFailure(specialAddresses.size(), activate, 3);
            } else {
                int count = primaryAddresses.size();
                if (count != 0) {
                    currentIndex = (currentIndex + 1) % count;
                    address = primaryAddresses.get(currentIndex);
                    sessionInfo.setKeyBytes(address.getPrivateKey());
                }
                transport.setServerConfig(address);
                handleFailure(primaryAddresses.size(), activate, 0);
            }

        }
    }

    /**
     * findPendingRequest already removes the entry, so this moves a young entry to the tail and
     * returns true. Example: an entry 300 ms old is re-queued, while one 700 ms old stays removed
     * and false is returned.
     */
    public final boolean restoreRequest(final int sequence) {
        synchronized (pendingRequests) {
            PendingRequest request = findPendingRequest(sequence);
            if (request != null && System.currentTimeMillis() - request.createdTime <= 500) {
                pendingRequests.add(request);
                return true;
            }
            return false;
        }
    }

    // 发送认证请求并等待应答。
    public final boolean authenticate(final SocketReceiveTask receiver) {
        // Raised first so checkAuthTimeout can abort the wait below.
        authenticating = true;
        authAborted = false;
        if (sessionInfo != null) {
            try {
                authenticator = new LoginTask(this);
                // The login request's sequence id, which the reply loop waits for.
                int authId = authenticator.execute();

                ResponseMessage message;
                byte[] data;
                // Reads packets until one carries authId, one has function id 32, or the wait is
                // aborted. Packets that match none of these are parsed and dropped, not
                // dispatched.
                do {
                    data = receiver.readPacket();
                    message = new KeyValueMessage();
                    MessageAccessor.class.cast(message).parse(data);
                } while (message.getSequence() != authId && message.getFunctionId() != Integer.parseInt("32")
                        && !authAborted);

                // On abort, errorCode becomes -106 only when the result code parses to a number
                // other than -1; otherwise it keeps its previous value.
                if (authAborted) {
                    authAborted = false;
                    String resultCode = message.getResultCode(); // 保留错误码
                    int code = -1;
                    if (resultCode != null && resultCode.length() != 0) {
                        try {
                            code = Integer.parseInt(resultCode);
                        } catch (NumberFormatException e1) {
                            ThrowableExtension.printStackTrace(e1);
                        }
                    }

                    if (code != -1) {
                        errorCode = -106;
                    }
                    authenticating = false;
                    return false;
                } else if (message.getStatus() != 0
                        || !message.getResultCode().equals("0")) { //认证失败
                    // Login fails when the status is nonzero or the result code is not "0";
                    // errorCode is derived as in the abort case.
                    String resultCode = message.getResultCode(); // 保留错误码
                    int code = -1;
                    if (resultCode != null && resultCode.length() != 0) {
                        try {
                            code = Integer.parseInt(resultCode);
                        } catch (NumberFormatException e1) {
                            ThrowableExtension.printStackTrace(e1);
                        }
                    }

                    if (code != -1) {
                        errorCode = -106;
                    }
                    authenticating = false;
                    return false;
                } else {
                    // On success, the session id becomes the channel name only if none is set yet;
                    // prepareRequest and sendDirect later stamp it as markid.
                    errorCode = 0;

                    if (NetworkConfig.getInstance().getChannelName() == null) {
                        if (message.getSessionId() != null) {
                            NetworkConfig.getInstance().setChannelName(message.getSessionId());
                        }
                    }
                    authenticating = false;
                    return true;
                }
            } catch (IOException e) {
                // An IOException sets errorCode to -1 and any other exception sets -106; both fall
                // through to return false.
                errorCode = -1;
                authenticating = false;
            } catch (Exception e) {
                errorCode = -106;
                ThrowableExtension.printStackTrace(e);
                authenticating = false;
            }
            return false;
        } else {
            // 如果认证参数为null即表示不需要登录。
            authenticating = false;
            return true;
        }
    }

    /**
     * Restarts every pending request's timeout clock at the time of this call.
     */
    public final void refreshRequestTimes() {
        synchronized (pendingRequests) {
            for (PendingRequest request : pendingRequests) {
                request.createdTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Adds to both the received counter and the total.
     */
    public final void addReceivedBytes(final long dataLength) {
        this.receiveBytes += dataLength;
        totalBytes += dataLength;
    }

    public final void addAlternateAddress(final ServerAddress address) {
        alternateAddresses.add(address);
    }

    /**
     * 不可连接时不发送请求，直接以错误应答通知。
     */
    @Override
    public final void sendDirect(final ResponseMessage message) {
        // Bypasses the pending queue. When sending is blocked, a reply is built locally with "11"
        // set to the request's sequence, "7" set to -1 and an error field keyed by errorCode. That
        // reply goes through dispatchResponse like a server reply, so it reaches a pending request
        // with the same sequence if one exists. It also sets authAborted, which ends a running
        // authenticate loop.
        if (transport != null) {
            if (!isConnectable()) {
                ResponseMessage response = new KeyValueMessage();
                response.setSubSystemNo(message.getSubSystemNo());
                response.setFunctionId(message.getPacket().getType());
                response.setType(message.getType());
                MessageAccessor accessor = MessageAccessor.class.cast(response);
                accessor.getLength(); // 转为应答
                accessor.setInt("11", message.getSequence());
                accessor.setInt("7", -1);
                accessor.setStringField(String.valueOf(errorCode), ErrorMessages.getErrorMessage(errorCode));
                dispatchResponse(response);
                authAborted = true;
                return;
            }
            // The markid is stamped here even when disableMarkId has been called.
            String markid = NetworkConfig.getInstance().getChannelName();
            if (markid != null && message.getMarkId() == null) {
                message.setField("markid", markid);
            }
            transport.sendMessage(message);
        }
    }

    @Override
    public final void setPushListener(final ResponseListener listener) {
        pushListener = listener;
    }

    @Override
    public final void setAddressList(final List<ServerAddress> addresses) {

        // Stores the reference, and null is accepted.
        addressList = addresses;

        if (addresses != null) {
            for (int i = 0; i < addressList.size(); i++) {
                ServerAddress addr = addressList.get(i);
                // Secure addresses go into both specialAddresses and alternateAddresses, and
                // others only into alternates. For example, [A(secure), B] yields special [A] and
                // alternate [A, B]. The pools are appended to, so calling this twice duplicates
                // entries.
                if (addr.isSecure()) {
                    //如果是国密服务
                    specialAddresses.add(addr);
                    alternateAddresses.add(addr);
                } else {
                    alternateAddresses.add(addr);
                }
            }
        }
    }

    @Override
    public final void setSecureMode(boolean value) {
        secureMode = value;
    }

    @Override
    public final void startConnection() {
        openTransport();
    }

    @Override
    public final void setSslAddresses(List<ServerAddress> addresses) {
        sslAddressList = addresses;
    }

    /**
     * 中断连接。
     */
    @Override
    public final void disconnect() {
        // On the main looper the work goes to a new thread running ManagerTickTask; on any other
        // thread suspend runs inline and waits on lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread tick = new Thread(new ManagerTickTask(this));
            tick.start();
        } else {
            suspend();
        }
    }

    @Override
    public final List<ServerAddress> getPrimaryAddresses() {
        return primaryAddresses;
    }

    @Override
    public final List<ServerAddress> getAlternateAddresses() {
        return alternateAddresses;
    }

    @Override
    public final void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public final void checkAuthTimeout() {
        // Only acts during authenticate; it flags the abort and then throws to the caller.
        if (authenticating) {
            authAborted = true;
            throw new RuntimeException("authenticate time out!");
        }
    }

    public final boolean hasMoreAddresses() {
        // Returns true once attemptCount exceeds the active pool size. Example: with 3 primaries,
        // attemptCount 4 gives true. Plain SSL in non-secure mode is checked first, then GmSSL
        // special before GmSSL alternate, and SSL in secure mode is compared against
        // primaryAddresses.
        return (transport instanceof SslConnection && !secureMode ? attemptCount > alternateAddresses.size() : (
                transport instanceof GmSslConnection && specialActive ? attemptCount > specialAddresses.size() :
                        (transport instanceof GmSslConnection && alternateActive ? attemptCount > alternateAddresses.size()
                                : attemptCount > primaryAddresses.size())));
    }

    public final void resetAttemptCount() {
        attemptCount = 0;
    }

    @Override
    public final long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public final void resetTraffic() {
        totalBytes = 0;
        sendBytes = 0;
        receiveBytes = 0;
    }

    @Override
    public final String buildAddressList() {
        // Lists primary addresses starting at currentIndex and wrapping around. For example, [A,
        // B, C] with currentIndex 1 gives "B,C,A". An empty pool returns null, and the trailing
        // comma is cut off.
        StringBuilder sb = new StringBuilder();
        for (int i = currentIndex; i < primaryAddresses.size(); i++) {
            sb.append(primaryAddresses.get(i).getRawAddress() + ",");
        }
        for (int i = 0; i < currentIndex; i++) {
            sb.append(primaryAddresses.get(i).getRawAddress() + ",");
        }
        if (sb.length() == 0) {
            return null;
        }
        return sb.substring(0, sb.length() - 1);
    }

    public final void markNoError() {
        errorCode = 0;
    }

    public final void resetState() {
        // Puts errorCode back to its initial value and tells the state listener.
        errorCode = -10300;
        if (stateListener != null) {
            stateListener.onReset();
        }
    }

    /**
     * 关闭套接字。
     */
    @Override
    public final void stopTransport() {
        // Closes the socket only; the transport object stays assigned.
        if (transport != null) {
            transport.closeSocket();
        }
    }

    @Override
    public final void disableMarkId() {
        markIdDisabled = true;
    }

    public final boolean isReconnectEnabled() {
        return reconnectEnabled;
    }

    @Override
    public final String getRemoteAddress() {
        // Returns an empty string rather than null when no transport exists yet.
        if (transport != null) {
            return transport.getHostAddress();
        } else {
            return "";
        }
    }

    @Override
    public final List<ServerAddress> getSpecialAddresses() {
        return specialAddresses;
    }

    /**
     * Unlike removeTimedOutRequests, this builds a fresh error message carrying the request's
     * sequence in "11". It never clears the other entries, and it stops entirely at the first null
     * entry. The size is read outside the lock only as a quick check, and the work is skipped
     * while transport is null.
     */
    public final void expireTimedOutRequests() {
        long current = System.currentTimeMillis();
        if (pendingRequests.size() > 0) {
            synchronized (pendingRequests) {
                if (transport == null) {
                    return;
                }
                int count = pendingRequests.size();
                for (int i = 0; i < count; i++) {

                    PendingRequest request = pendingRequests.get(i);
                    if (request == null) {
                        return;
                    }
                    // 交易未设置各自的超时时间时，取读超时时间。
                    int timeout = request.retryCount != 0 ? request.retryCount : NetworkConfig.getInstance()
                            .getReadTimeout();

                    if (current - request.createdTime > timeout) {
                        pendingRequests.remove(request);
                        --i;
                        --count;

                        if (!request.done) {
                            KeyValueMessage message = new KeyValueMessage();
                            MessageAccessor accessor = MessageAccessor.class.cast(message);
                            accessor.setInt("7", 1);
                            accessor.setInt("11", request.id.intValue());
                            accessor.setStringField("-10200", ErrorMessages.getErrorMessage(-10200));
                            if (request.listener != null) {
                                request.listener.onResponse(message);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Static access used to zero the round-trip average; it always returns 0.
     */
    static int resetRetryDelay(final ConnectionManager manager) {
        manager.retryDelay = 0;
        return 0;
    }

    /**
     * Does nothing without a transport; the pending entry added by the caller then stays until a
     * timeout sweep or failPendingRequests answers it.
     */
    private void prepareRequest(final ResponseMessage message) {
        if (transport != null) {
            if (!markIdDisabled) {
                String markid = NetworkConfig.getInstance().getChannelName();
                // a message sent to a named session (setSessionId) keeps that markid
                if (markid != null && message.getMarkId() == null) {
                    message.setField("markid", markid);
                }
            }

            // The configured encoding, UTF-8 here, is attached to every outgoing message.
            message.setCharset(encoding);

            transport.dispatch(message);

            if (NetworkConfig.getInstance().isSslEnabled()) {
                message.getPayload();
            }

        }
    }

    /**
     * 开始联网
     */
    private synchronized void openTransport() {
        // While suspended, it reports a failed connection to both listeners and returns without
        // creating a transport.
        if (!isConnectable()) {
            if (stateListener != null) {
                stateListener.onReconnect(this, false);
            }

            if (callback != null) {
                callback.onDisconnected();
            }
            return;
        }

        switch (connectionType) {
            case 1:
                // A TcpConnection is created even for an empty primary pool, but it is configured
                // and started only when the pool has addresses.
                timeoutMs = NetworkConfig.getInstance().getRetryIntervals()[0];
                transport = new TcpConnection(this);
                if (primaryAddresses.size() != 0) {
                    ServerAddress tcpConfig = null;
                    if (currentIndex < primaryAddresses.size()) {
                        tcpConfig = primaryAddresses.get(currentIndex);

                        // 设置连接通道参数。
                        transport.setConfig(tcpConfig);
                    }
                    transport.setSecure(secureMode);
                    sessionInfo.setKeyBytes(tcpConfig.getPrivateKey());

                    transport.start();
                }
                break;
            case 3:
                // secure selects GmSslConnection, which needs NativeHelper.init before start;
                // otherwise SslConnection is used. In both, secureMode takes the address from
                // sslAddressList via setBackupConfig, or else from alternateAddresses via
                // setConfig. An empty pool returns with the new transport assigned but not
                // started.
                if (secure) {
                    transport = new GmSslConnection(this);
                    alternateActive = true;
                    ServerAddress sslConfig = null;
                    if (secureMode) {
                        if (sslAddressList.size() == 0) {
                            return;
                        }
                        sslConfig = sslAddressList.get(currentIndex);
                        transport.setBackupConfig(sslConfig);

                    } else {
                        if (alternateAddresses.size() == 0) {
                            return;
                        }
                        sslConfig = alternateAddresses.get(currentIndex);
                        transport.setConfig(sslConfig);
                    }

                    transport.setSecure(secureMode);
                    sessionInfo.setKeyBytes(sslConfig.getPrivateKey());

                    NativeHelper.init(NetworkConfig.getInstance().getContext());
                    transport.start();
                } else {
                    timeoutMs = NetworkConfig.getInstance().getRetryIntervals()[1];
                    transport = new SslConnection(this);
                    alternateActive = true;
                    ServerAddress sslConfig2 = null;
                    if (secureMode) {
                        if (sslAddressList.size() == 0) {
                            return;
                        }
                        sslConfig2 = sslAddressList.get(currentIndex);
                        transport.setBackupConfig(sslConfig2);
                    } else {
                        if (alternateAddresses.size() == 0) {
                            return;
                        }
                        sslConfig2 = alternateAddresses.get(currentIndex);
                        transport.setConfig(sslConfig2);
                    }

                    transport.setSecure(secureMode);
                    sessionInfo.setKeyBytes(sslConfig2.getPrivateKey());
                    transport.start();
                }
                break;
            case 4:
                // Always takes the address from specialAddresses; secureMode only selects
                // setBackupConfig or setConfig.
                transport = new GmSslConnection(this);
                specialActive = true;
                ServerAddress config = null;
                if (secureMode) {
                    if (specialAddresses.size() == 0) {
                        return;
                    }
                    config = specialAddresses.get(currentIndex);
                    transport.setBackupConfig(config);
                } else {
                    if (specialAddresses.size() == 0) {
                        return;
                    }
                    config = specialAddresses.get(currentIndex);
                    transport.setConfig(config);
                }

                transport.setSecure(secureMode);
                sessionInfo.setKeyBytes(config.getPrivateKey());

                NativeHelper.init(NetworkConfig.getInstance().getContext());
                transport.start();
                break;
            default:
                break;
        }

    }

    /**
     * Advances the shared currentIndex cyclically through alternateAddresses and loads the chosen
     * address's private key into sessionInfo.
     */
    private ServerAddress nextAlternateAddress() {
        int count = alternateAddresses.size();
        ServerAddress address = null;
        if (count != 0) {
            currentIndex = (currentIndex + 1) % count;

            address = alternateAddresses.get(currentIndex);
        }
        sessionInfo.setKeyBytes(address.getPrivateKey());
        return address;
    }

    public final void onBytesReceived(final byte[] data) {
        // A null packet is ignored; a packet that fails to parse is logged and dropped.
        if (data == null) {
            return;
        } else {
            try {
                ResponseMessage message = new KeyValueMessage();
                MessageAccessor accessor = MessageAccessor.class.cast(message);
                ((KeyValueMessage) message).setLong("11", 0L);
                accessor.parse(data);
                message.setCharset(encoding); // 设置字符集
                dispatchResponse(message);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    // 连接类型
    public final void connectWithType(final int connectType) throws ConnectionException {
        // An out-of-range type throws before any transport is touched.
        setConnectionType(connectType);
        openTransport();
    }

    /**
     * Static access that zeroes the averaging weight and returns the new value, 0.
     */
    static float resetDelayMultiplier(final ConnectionManager manager) {
        manager.delayMultiplier = 0;
        return manager.delayMultiplier;
    }

    @Override
    public final void sendWithHandler(final ResponseMessage message, final Handler handler) {
        // Wrapping the handler in HandlerResponder lets removeTimedOutRequests inspect the
        // handler's class.
        HandlerResponder responder = new HandlerResponder();
        responder.handler = handler;

        addPendingRequest(responder, message);

        prepareRequest(message);
    }

    @Override
    public final void connectToAddress(final int connectType, final int primaryAddressIndex)
            throws ConnectionException {
        // The type is stored before the index check, so a bad index still leaves the new type set.
        // The index is always checked against primaryAddresses, whatever the type.
        setConnectionType(connectType);
        if (primaryAddressIndex < 0 || primaryAddressIndex >= primaryAddresses.size()) {
            throw new ConnectionException("dx out of list size " + primaryAddressIndex);
        }
        currentIndex = primaryAddressIndex;
        openTransport();
    }

    private void dispatchResponse(final ResponseMessage message) {
        // Function 33 is the heartbeat channel: flag 3 with a ping outstanding is a reply to be
        // timed, and flag 2 is answered with CODE_SECONDARY.
        if (message.getFunctionId() == Integer.parseInt("33")) {
            if (message.getFlag() == Integer.parseInt("3")
                    && pingSentTime > 0) {
                // New samples are averaged with weight 1 against the old value weighted by
                // delayMultiplier. Example: retryDelay 100, multiplier 2 and a round trip of 160
                // ms give 200, then (200 + 160) / 3 = 120, and the multiplier becomes 3. With the
                // multiplier at 0, the first sample is taken as is.
                retryDelay = (int) (delayMultiplier * retryDelay);
                retryDelay = (int) ((retryDelay + System.currentTimeMillis() - pingSentTime) / (1 + delayMultiplier));
                if (delayMultiplier < 10) {
                    delayMultiplier += 1;
                }

                // Clearing the send time makes a duplicate reply skip the average.
                pingSentTime = 0;
            } else if (message.getFlag() == Integer.parseInt("2")) {
                transport.send(-1, CODE_SECONDARY);
            }
        } else {

            //老协议报文功能号到新报文功能号转换
            if (NetworkConfig.getInstance().getProtocolType() == 64
                    && message.getType() == 109) {

                // Under protocol type 64 with message type 109, some function ids are mapped down.
                // Masking with 0xFFF turns 4623 (0x120F) into 527, and subtracting 0x1000 turns
                // 9107 into 5011.
                int funcId = message.getFunctionId();
                switch (funcId) {
                    case 4623:
                    case 5633:
                    case 5635:
                    case 5644:
                    case 5650:
                    case 5890:
                    case 4865:
                    case 5135:
                    case 4868:
                    case 4875:
                        message.setFunctionId(funcId & 0xFFF);
                        break;

                    case 9107:
                    case 9105:
                    case 9108:
                        funcId -= 0x1000;
                        message.setFunctionId(funcId);
                        break;

                    default:
                        break;
                }
            }

            // Matching removes the entry, so a second reply with the same sequence is not matched
            // again.
            PendingRequest request = findPendingRequest(message.getSequence());
            if (request == null) {
                // Unmatched replies with a nonzero sequence are dropped. Sequence 0 goes to the
                // first fixed listener whose function id fits: 111 quote, 301 heartbeat, 202 push,
                // 65002 reply, 112 status.
                if (message.getSequence() == 0) {
                    message.getFunctionId();
                    if ((message.getFunctionId() == 111) && (this.quoteListener != null)) {
                        this.quoteListener.onResponse(message);
                        return;
                    }
                    if ((message.getFunctionId() == 301) && (this.heartbeatListener != null)) {
                        this.heartbeatListener.onResponse(message);
                        return;
                    }
                    if ((message.getFunctionId() == 202) && (this.pushListener != null)) {
                        this.pushListener.onResponse(message);
                        return;
                    }

                    if ((message.getFunctionId() == 65002) && (this.replyListener != null)) {
                        this.replyListener.onResponse(message);
                        return;
                    }
                    if ((message.getFunctionId() == 112) && (this.statusListener != null)) {
                        this.statusListener.onResponse(message);
                        return;
                    }

                    // Otherwise every listener gets it, newest first; function 201 is renamed 101
                    // before the first listener sees it, so all of them see 101.
                    for (ResponseListener listener : listeners) {
                        if (message.getFunctionId() == 201) {
                            message.setFunctionId(101);
                        }
                        //通知处理
                        listener.onResponse(message);
                    }

                }
            } else {
                // Marks the request answered, although it has already been removed from the queue.
                request.done = true;
                if (request.listener != null) {
                    request.listener.onResponse(message);
                }
            }
        }

    }

    @Override
    public final void sendWithListener(final ResponseMessage message, final ResponseListener listener) {

        // The entry is queued with the caller's listener before sending, as in sendRequest.
        addPendingRequest(listener, message);

        prepareRequest(message);
    }

    /**
     * 完全暂停：关闭连接，抑制重连。
     */
    final void suspend() {
        // errorCode is set before taking lock, so sends and opens are blocked even while a
        // reconnect still holds the lock.
        errorCode = -101;
        synchronized (lock) {
            if (transport != null) {
                transport.connect();
            }
        }
    }

    /**
     * Linear search for the first entry with this sequence, which is removed once found. Returns
     * null for an empty queue, and the size is checked before locking.
     */
    private PendingRequest findPendingRequest(final int id) {
        PendingRequest result = null;

        if (pendingRequests != null && pendingRequests.size() > 0) {
            synchronized (pendingRequests) {
                Iterator<PendingRequest> iterator = pendingRequests.iterator();
                PendingRequest candidate = null;

                while (iterator.hasNext()) {
                    candidate = iterator.next();

                    if (candidate.id == id) {
                        result = candidate;
                        break;
                    }
                }

                if (result != null) {
                    pendingRequests.remove(result);
                }
            }
        }

        return result;
    }

    private void handleFailure(final int addressCount, final boolean activate, final int connectionType) {
        // Post-increment: the index is the number of attempts made before this one. With 2
        // addresses, the calls see 0 and 1 and only count; the third sees 2 and treats the pool as
        // exhausted.
        int index = attemptCount++;

        if (index < addressCount) {
            if (attemptCount == 1) {
                if (callback != null) {
                }
            }
        } else {
            // The parameter shadows the field, so the field's value is saved before
            // setConnectionType can change it below.
            int tmp = this.connectionType;
            // Only codes 1, 2 and 3 can open a new transport. A special GmSSL pool falls back to
            // type 3 and non-secure SSL moves to type 4, with the index and count starting over.
            if ((connectionType != 4) && reconnectEnabled && !closed && (connectionType != 0)) {
                try {
                    if (transport != null) {
                        transport.openSocket();
                    }
                    currentIndex = 0;
                    attemptCount = 0;

                    if (transport instanceof GmSslConnection && specialActive) {
                        setConnectionType(3);
                    } else if (transport instanceof SslConnection && !secureMode) {
                        setConnectionType(4);
                    }

                    openTransport();

                } catch (ConnectionException ce) {
                    ThrowableExtension.printStackTrace(ce);
                }
            }

            if (stateListener != null) {
                stateListener.onReconnect(this, activate);
            }

            if (callback != null) {
                // Disconnect is reported and all pending requests are failed with -10500 unless
                // the previous type was 4. Type 4 reports only when specialActive is set and
                // alternateAddresses is empty.
                if ((specialActive && tmp == 4 && alternateAddresses.size() == 0)
                        || (tmp != 4)) {
                    callback.onDisconnected();
                    failPendingRequests(-10500, ErrorMessages.getErrorMessage(-10500));
                }
            }
        }

    }

    /**
     * Each pending request gets a fresh error message carrying its sequence, "7" set to 1 and an
     * error field keyed by the code. Entries without a listener are cleared along with the rest.
     */
    private void failPendingRequests(final int erroCode, final String msg) {
        synchronized (pendingRequests) {
            if (pendingRequests.size() == 0) {
                return;
            }
            KeyValueMessage message = null;

            for (int i = 0; i < pendingRequests.size(); i++) {
                PendingRequest pendingRequest = pendingRequests.get(i);
                message = new KeyValueMessage();
                message.setLong("11", (long) pendingRequest.id.intValue());
                MessageAccessor accessor = MessageAccessor.class.cast(message);
                accessor.setInt("7", 1);
                accessor.setStringField(erroCode + "", msg);
                if (pendingRequest.listener != null) {
                    pendingRequest.listener.onResponse(message);
                }
            }
            // 全部失败后清除
            pendingRequests.clear();
        }
    }

    @Override
    public final void setConnectionType(final int connectionType) throws ConnectionException {
        // Accepts 0 through 4; anything else throws without changing the current type.
        if (connectionType < 0 || connectionType > 4) {
            throw new ConnectionException("not support this Connection type: " + connectionType);
        }
        this.connectionType = connectionType;
    }

    public final void addSpecialAddress(final ServerAddress address) {
        // Appends to the pool that type 4 and the GmSSL special branch of reconnect rotate
        // through.
        specialAddresses.add(address);
    }

}
