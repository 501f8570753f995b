/*
 * Static hub for the app's two connections: a main channel for quotes, login and plain packets,
 * and a separate trade channel opened over SSL. Packet senders wrap their input in a
 * KeyValueMessage and send it on the main channel, which is created on first use. Trade senders go
 * through sendOrDefer, which parks one request while the trade channel connects; ConnectCallback
 * sends it once connected. Replies on the trade channel pass through a ForwardingHandler that can
 * switch the gateway address or end the session. All state sits in static fields shared with
 * ConnectCallback and ForwardingHandler.
 */
package com.wellebex.winner.network;

import android.os.Handler;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.message.Packet;
import com.wellebex.sdk.net.client.config.CipherConfig;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.net.connection.ConnectionHolder;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.MarketServerRequest;
import com.wellebex.sdk.net.impl.timer.PeriodicTask;
import com.wellebex.sdk.net.impl.timer.Scheduler;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.SiteListManager;
import com.wellebex.winner.tools.StringUtils2;

import java.util.List;

public class ConnectionManager {
    /**
     * Main connection, taken from ConnectionHolder on first use by sendOnMainChannel or connect;
     * null again after disconnect.
     */
    static Connection mainChannel;
    /** SSL 通道 */
    static Connection backupChannel;
    /**
     * Monitor used only by connect, which waits on it while waiting is true.
     */
    static byte[] lock = new byte[0];
    /**
     * connect returns this value, but no code in this class assigns it, so it keeps whatever was
     * last set.
     */
    static boolean connected;
    /** 是否开启SSL */
    static boolean sslOn;
    static boolean waiting;
    /**
     * Passed to connectToAddress; connect resets it to 0 before each attempt.
     */
    static int retryCount;
    /**
     * Together with pendingRequest, this holds the single request parked by sendOrDefer while the
     * trade channel is not yet up. A second deferred request overwrites both. ConnectCallback
     * sends or drops them, and resetConnection clears them.
     */
    static Handler pendingHandler;
    static ResponseMessage pendingRequest;
    /**
     * Created once by setResponseHandler and reused by every later call.
     */
    private static ResponseListener responseListener;
    /**
     * Trade gateway address stored by ForwardingHandler from replies. When it is non-empty,
     * sendRequestWithTimeout attaches it to each message it builds.
     */
    private static String serverAddress;
    /**
     * Notified by ForwardingHandler when a reply carries the token error text.
     */
    static TokenErrorListener listener;

    public static String getSessionKey() {
        return mainChannel != null ? mainChannel.getSessionId() : null;
    }

    /**
     * Closes the main channel and then, through resetConnection, the trade channel too, so the
     * next send on either side builds a new connection.
     */
    public static void disconnect() {
        if (mainChannel != null) {
            mainChannel.disconnect();
        }
        mainChannel = null;
        resetConnection();
    }


    /**
     *
     * 功能：重置SSL连接
     *
     */
    public static void resetConnection() {
        // Clearing sslOn makes the next trade request go through initBackupChannel again. Any
        // parked request is discarded without reaching its handler.
        if (backupChannel != null) {
            backupChannel.disconnect();
        }
        backupChannel = null;
        sslOn = false;
        pendingRequest = null;
        pendingHandler = null;
        Logger.log("---------->isSslOn == false");
    }

    public static void initBackupChannel() {
        // Does nothing when the trade channel already exists, so repeated calls from sendOrDefer
        // open no extra connections.
        if (backupChannel == null) {
            // A second connection of its own (com.wellebex.net.connection.ConnectionManager, the
            // class ConnectionHolder gives the main channel); type 3 below opens it over SSL.
            backupChannel = new com.wellebex.net.connection.ConnectionManager();
            CipherConfig cipherConfig = new CipherConfig();
            cipherConfig
                    .setKeyText(NetworkConfig.getInstance().getProxyAddress());
            backupChannel.setCallback(cipherConfig);
            // 设置连接地址
            boolean sslMode;
            // With the load-balance preference on, addresses come from SiteListManager and SSL
            // mode is on. Otherwise the NetworkConfig list is used for both the primary and the
            // full address list, with SSL mode off.
            if (WinnerApplication2.getInstance().getPreferences()
                    .getBoolean("site_use_load_balance_protocol")) {
                sslMode = true;
                List<ServerAddress> addList = SiteListManager.getInstance()
                        .buildConnections();
                if (addList != null && addList.size() > 0) {
                    backupChannel.setSslAddresses(addList);
                } else {
                    // A null or empty list leaves backupChannel null and returns before any
                    // connect attempt, so no ConnectCallback event follows and sslOn stays false.
                    Toast.makeText(NetworkConfig.getInstance().getContext(),
                            "交易服务器地址有误！", Toast.LENGTH_LONG).show();
                    backupChannel = null;
                    return;
                }
            } else {
                sslMode = false;
                backupChannel.setPrimaryAddresses(NetworkConfig.getInstance()
                        .getAddresses());
                backupChannel.setAddressList(NetworkConfig.getInstance()
                        .getAddresses());
            }
            backupChannel.setSecureMode(sslMode);
            // 注册监听
            backupChannel.setCallback(new ConnectCallback());
            // 开始建立SSL连接
            try {
                // The result comes back through the ConnectCallback set above. A
                // ConnectionException is only printed, so any pendingRequest stays parked.
                backupChannel.setConnectionType(3);
                backupChannel.startConnection();
            } catch (ConnectionException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * 发送消息并登记
     *
     * @param rm
     *            发送的内容
     * @param handler
     *            登记回调
     * @return 包中的功能号
     */
    public static int sendOnMainChannel(ResponseMessage rm, Handler handler) {
        // 如果主链接未初始化，新建一个到主站的链接
        if (mainChannel == null) {
            // The channel built here uses connection type 1 and gets no state listener, unlike the
            // one built in connect. A failed start is only printed, and the send below still runs.
            mainChannel = ConnectionHolder.getConnection();
            CipherConfig cipher = new CipherConfig();
            // 设置密钥
            cipher.setKeyText(NetworkConfig.getInstance()
                    .getProxyAddress());
            mainChannel.setCallback(cipher);
            try {
                // 设置连接方式
                mainChannel.setConnectionType(1);
                mainChannel.startConnection();
            } catch (ConnectionException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // 发送包并绑定
        mainChannel.sendWithHandler(rm, handler);
        // Returns the request id (the reply carries it back), not a send status.
        return rm.getRequestId();
    }

    /**
     * 把请求与超时写入case发送
     *
     * @param request
     * @param handler
     * @param isBridge
     * @return
     */
    public static int sendRequestWithTimeout(RequestPacket request,
                                             Handler handler, boolean isBridge) {
        // isBridge becomes the message's SSL flag, and the timeout comes from the
        // network_ssl_timeout preference. The return is 0 when the request was parked because the
        // trade channel is not up yet; otherwise it is the request id.
        ResponseMessage message = new KeyValueMessage();
        message.setRequest(request);
        message.setSsl(isBridge);
        // The gateway address is attached only after ForwardingHandler has stored one.
        if (!StringUtils2.isEmpty(serverAddress)) {
            message.setServerAddress(serverAddress);
        }
        message.setTimeout(WinnerApplication2.getInstance().getPreferences().getInt("network_ssl_timeout"));
        return ConnectionManager.sendOrDefer(message, handler);
    }

    /**
     *
     * @param request 请求包
     * @param handler
     * @param returnSubGroup
     * @param specifySession
     * @return
     */
    public static int sendRequestWithSession(RequestPacket request, Handler handler, boolean returnSubGroup, String specifySession) {
        ResponseMessage message = new KeyValueMessage();
        message.setRequest(request);
        // A null, empty or whitespace-only session leaves the message's session id unset.
        if (specifySession != null && !specifySession.trim().equals("")) {
            message.setSessionId(specifySession);
        }
        // returnSubGroup fills the SSL flag, the same slot isBridge fills in
        // sendRequestWithTimeout.
        message.setSsl(returnSubGroup);
        message.setTimeout(WinnerApplication2.getInstance().getPreferences().getInt("network_ssl_timeout"));
        return ConnectionManager.sendOrDefer(message, handler);
    }

    /**
     *
     * 功能：判断是否开启SSL连接
     *
     * @param message
     * @param handler
     */
    private static int sendOrDefer(ResponseMessage message, Handler handler) {
        // 如果不开启SSL，重新建立连接，并在这里设置
        if (!sslOn) {
            // Only one request can wait here. Parking overwrites the saved message and handler,
            // and the 0 return tells the caller the request was parked rather than sent.
            initBackupChannel();

            // 保存message和handler,SSL连接建立后重新发送
            pendingRequest = message;
            pendingHandler = handler;

            return 0;
        }

        // 重新绑定handler，让其主线程处理

        ForwardingHandler forwardHandler  = new ForwardingHandler(handler,
                handler.getLooper());

        // 初始化backupChannel!!
        if (backupChannel == null) {
            initBackupChannel();
        }

        backupChannel.sendWithHandler(message, forwardHandler);

        return message.getRequestId();
    }

    /**
     * 把普通请求写入 case 发送到主通道
     *
     * @param packet
     * @param handler
     * @return
     */
    public static int sendPacket(Packet packet, Handler handler) {
        // Shared main-channel path for every plain-packet sender: the packet goes into a fresh
        // KeyValueMessage, and the request id comes from sendOnMainChannel.
        ResponseMessage rm = new KeyValueMessage();
        rm.setPacket(packet);

        return ConnectionManager.sendOnMainChannel(rm, handler);
    }

    /**
     * A plain request (quote, system or push packet) sent on the main channel, wrapped in a
     * message like sendPacket does.
     */
    public static int sendOnMainChannel(Packet packet, Handler handler) {
        return sendPacket(packet, handler);
    }

    /**
     * Same as sendPacket: sends a plain request on the main channel.
     */
    public static int sendRequest(Packet packet, Handler handler) {
        return sendPacket(packet, handler);
    }

    /**
     * Same as sendRequestWithParams.
     */
    public static int sendWithParam(Packet packet, Handler handler, String key, String value) {
        return sendRequestWithParams(packet, handler, key, value);
    }

    /**
     * 把普通请求及参数写入case 发送到 主通道
     *
     * @param packet
     * @param handler
     * @return
     */
    public static int sendRequestWithParams(Packet packet, Handler handler,
                                            String key, String value) {
        // Only one key/value pair can be attached this way, and it is put on the message before
        // the packet is set.
        ResponseMessage rm = new KeyValueMessage();
        rm.putParam(key, value);
        rm.setPacket(packet);
        return ConnectionManager.sendOnMainChannel(rm, handler);
    }

    /**
     * 发请求并设置订阅监听
     *
     * @param messageListener
     * @param subscribeCode
     * @param handler
     * @return
     */
    public static int sendWithListener(
            ResponseListener messageListener, String subscribeCode,
            Handler handler) {
        // 请求的功能号为109
        ResponseMessage message = new KeyValueMessage();
        // Function 109 in subsystem 2561 is also the request that sendWithNotify, sendWithAlert
        // and RequestSender.sendHeartbeat build. They differ only in the field key they fill: 101
        // here, 107 for notify, 205 for alert and 100 for the heartbeat.
        message.setFunctionId(109);
        message.setSubSystemId(2561);

        // With a null listener, the message goes out with no code field and the current listeners
        // are left as they are.
        if (messageListener != null) {
            RequestSender.sendWithListener(message, subscribeCode,
                    messageListener);
        }
        return ConnectionManager.sendOnMainChannel(message,
                handler);
    }

    /**
     * 发送指定广播请求
     *
     * @param messageListener
     * @param notifyCode
     * @param handler
     * @return
     */
    public static int sendWithNotify(
            ResponseListener messageListener, String notifyCode,
            Handler handler) {
        ResponseMessage message = new KeyValueMessage();
        message.setFunctionId(109);
        message.setSubSystemId(2561);
        if (messageListener != null) {
            message.putString("107", notifyCode);
            // 设置监听
            ConnectionManager.replaceListener(messageListener);
        }
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    /**
     * 发请求加指定监听模式
     *
     * @param messageListener
     * @param alertCode
     * @param handler
     * @return
     */
    public static int sendWithAlert(
            ResponseListener messageListener, String alertCode,
            Handler handler) {
        // 发送功能号为109
        ResponseMessage message = new KeyValueMessage();
        message.setFunctionId(109);
        message.setSubSystemId(2561);

        if (messageListener != null) {
            message.putString("205", alertCode);
            ConnectionManager.replaceListener(messageListener);
        }

        return ConnectionManager.sendOnMainChannel(message, handler);
    }


    /**
     * Same path as sendPacket: the packet is wrapped and sent on the main channel.
     */
    public static int dispatch(Packet packet, Handler handler) {
        ResponseMessage message = new KeyValueMessage();
        message.setPacket(packet);
        return sendOnMainChannel(message,
                handler);
    }

    /**
     * Identical to dispatch and sendPacket.
     */
    public static int sendQueued(Packet packet, Handler handler) {
        ResponseMessage message = new KeyValueMessage();
        message.setPacket(packet);
        return sendOnMainChannel(message,
                handler);
    }

    /**
     * 连接，有同步机制
     *
     * @param addressString
     *            地址：ip:port，多个以逗号分隔
     * @param connectionType
     * @return
     */
    public static boolean connect(String addressString, int connectionType) {
        // Blocks the calling thread until lock is notified, then returns connected. A null or
        // empty address string returns the current connected value at once, without touching the
        // channel.
        waiting = true;
        if ((addressString == null) || (addressString.length() <= 0))
            return connected;
        Logger.log("Connction", addressString);
        WinnerApplication2.quoteSite = addressString;
        String[] address = addressString.split(",");
        // Addresses are registered only while NetworkConfig has none, so a later call with a
        // different string adds nothing. On a first call, for example, two comma-separated entries
        // add two ServerAddress objects, although quoteSite is updated every time.
        if (NetworkConfig.getInstance().getAddresses().size() == 0) {
            for (int i = 0; i < address.length; i++) {
                ServerAddress serverAddress = new ServerAddress(address[i]);

                serverAddress.resetTimeout();
                serverAddress.setUsername(StringUtils2.getDefaultUsername());
                serverAddress.setUsername("111111");
                serverAddress.setPassword(StringUtils2.getDefaultPassword());

                NetworkConfig.getInstance().addAddress(serverAddress);
            }
        }
        retryCount = 0;
        // If sendOnMainChannel already created the channel, it is reused as is and does not get
        // the ConnectionListener.
        if (mainChannel == null) {
            mainChannel = ConnectionHolder.getConnection();
            CipherConfig cipher = new CipherConfig();
            // 设置密钥
            cipher.setKeyText(NetworkConfig.getInstance().getProxyAddress());
            mainChannel.setCallback(cipher);
            mainChannel.setStateListener(new ConnectionListener());
        }
        try {
            mainChannel.connectToAddress(connectionType, retryCount);
        } catch (ConnectionException e) {
            ThrowableExtension.printStackTrace(e);
        }
        synchronized (lock) {
            // waiting is checked under the lock, so a wake-up that already cleared it is not
            // waited for again. An interrupt ends the wait and returns whatever connected holds.
            if (waiting) {
                try {
                    // 阻塞，注册监听，等待连接返回
                    lock.wait();
                } catch (InterruptedException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return connected;
    }

    /**
     * 用于登录设置监听
     *
     * @param messageListener
     */
    public static void replaceListener(ResponseListener messageListener) {
        // Every listener is cleared before the new one is added, so only the latest subscribe,
        // notify or alert listener receives messages. With no main channel yet, the call does
        // nothing.
        if (mainChannel != null) {
            mainChannel.clearListeners();
            mainChannel.addListener(messageListener);
        }
    }

    /**
     * Hands the task to the shared Scheduler; removeCallback cancels it and ignores null.
     */
    public static void addCallback(PeriodicTask task) {
        Scheduler.schedule(task);
    }

    /**
     * 删除任务调度
     *
     * @param task
     */
    public static void removeCallback(PeriodicTask task) {
        if (task != null)
            Scheduler.cancel(task);
    }

    /**
     * 发送心跳
     *
     * @param handler
     */
    public static void sendHeartbeat(Handler handler) {
        // Sends a MarketServerRequest on the main channel, unlike RequestSender.sendHeartbeat,
        // which sends the 109 message with field 100.
        MarketServerRequest request = new MarketServerRequest();
        sendPacket(request, handler);
    }

    /**
     * 是否为成功消息
     */
    public static boolean isSuccess(ResponseMessage message) {
        // Only error number 0 counts as success; the error text is not checked.
        return message.getErrorNo() == 0;
    }

    /**
     * 得到Queue中待发送的包的大小总和
     */
    public static int getQueueSize() {
        // Sums over whichever of the two channels exist, and gives 0 when neither does.
        int queueSize = 0;
        if (mainChannel != null) {
            queueSize += mainChannel.getTotalBytes();
        }
        if (backupChannel != null) {
            queueSize += backupChannel.getTotalBytes();
        }
        return queueSize;
    }

    /**
     *
     * 功能：清空发送缓冲区内容
     *
     */
    public static void flushQueues() {
        if (mainChannel != null) {
            mainChannel.resetTraffic();
        }
        if (backupChannel != null) {
            backupChannel.resetTraffic();
        }
    }

    /**
     *
     * 功能：设置交易网关
     *
     * @param serverAddress
     */
    public static void setServerAddress(String serverAddress) {
        // Null clears the address, which ForwardingHandler does on the token error.
        ConnectionManager.serverAddress = serverAddress;
    }

    /**
     * 功能： 设置监听
     */
    public static void setResponseHandler(Handler handler) {
        // Because of the double-checked creation, the handler from the first call is kept and
        // later handlers are ignored. mainChannel must already exist, since the listener is set on
        // it without a null check.
        if (responseListener == null) {
            synchronized (ConnectionManager.class) {
                if (responseListener == null) {
                    responseListener = new NeeqResponseListener(handler);
                }
            }
        }
        mainChannel.setPushListener(responseListener);
    }

    public static void setStatusListener(TokenErrorListener listener) {
        ConnectionManager.listener = listener;
    }

    /*
     * Other names the screens use for the senders and the periodic-request registry above.
     */

    /** A quote packet on the main channel (same as sendOnMainChannel). */
    public static int sendWithHandler(Packet packet, Handler handler) {
        return sendOnMainChannel(packet, handler);
    }

    /** A bundle of quote requests on the main channel. */
    public static int sendQuoteBundle(Packet packet, Handler handler) {
        return sendOnMainChannel(packet, handler);
    }

    /** Starts a periodic (refresh) request (same as addCallback). */
    public static void addRequest(PeriodicTask task) {
        addCallback(task);
    }

    /**
     * Another name for addCallback.
     */
    public static void register(PeriodicTask task) {
        addCallback(task);
    }

    /** Stops a periodic request (same as removeCallback). */
    public static void removeRequest(PeriodicTask task) {
        removeCallback(task);
    }

    /**
     * Another name for removeCallback; null is ignored.
     */
    public static void cancelRequest(PeriodicTask task) {
        removeCallback(task);
    }
}
