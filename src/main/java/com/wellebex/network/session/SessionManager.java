package com.wellebex.network.session;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.connection2.Connection;
import com.wellebex.network.NetworkManager;
import com.wellebex.network.SessionReplyHandler;
import com.wellebex.sdk.net.api.exception.ConnectionException;

/**
 * 推送会话：在推送连接上同步收发会话报文。
 * <p>
 * 会话功能号：620701登录，620702打开推送通道，620703业务请求，620704心跳，620705推送消息，620706查询。
 * 应答由 {@link SessionReplyHandler} 按请求标识（字段11）交回等待的调用方；
 * 没有请求对应的报文由 {@link com.wellebex.network.PushHandler} 放入推送队列。
 */
public final class SessionManager {

	public static final int FUNCTION_LOGIN = 620701;
	public static final int FUNCTION_OPEN = 620702;
	public static final int FUNCTION_SEND = 620703;
	public static final int FUNCTION_HEARTBEAT = 620704;
	public static final int FUNCTION_QUERY = 620706;

	/**
	 * 等待应答的锁，SessionReplyHandler收到应答后唤醒
	 */
	public static final Object lock = new Object();

	/** 应答等待时间（毫秒） */
	private static final long REPLY_TIMEOUT = 10000L;

	private static Connection connection;

	private SessionManager() {
	}

	/**
	 * 使用已建立的连接，并登记推送监听
	 * 
	 * @param callback 连接
	 * @throws ConnectionException 连接为空
	 */
	public static void connect(Connection callback) throws ConnectionException {
		if (callback == null) {
			throw new ConnectionException("push connection is null");
		}
		connection = callback;
		connection.addListener(NetworkManager.dispatcher);
	}

	/**
	 * 注销监听，不再使用连接
	 */
	public static void disconnect() {
		if (connection != null) {
			connection.clearListeners();
			connection = null;
		}
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/**
	 * 发送会话报文并等待应答
	 * 
	 * @param message 报文
	 * @return 应答，连接不存在或超时时为null
	 */
	public static synchronized MessageAccessor call(KeyValueMessage message) {
		Connection current = connection;
		SessionReplyHandler handler = NetworkManager.sessionHandler;
		if (current == null || handler == null) {
			return null;
		}
		synchronized (lock) {
			handler.sessionId = message.getInt("11");
			handler.pendingReply = null;
			current.sendWithListener(message, handler);
			long deadline = System.currentTimeMillis() + REPLY_TIMEOUT;
			while (handler.pendingReply == null && connection == current) {
				long left = deadline - System.currentTimeMillis();
				if (left <= 0) {
					break;
				}
				try {
					lock.wait(left);
				} catch (InterruptedException e) {
					ThrowableExtension.printStackTrace(e);
					break;
				}
			}
			MessageAccessor reply = handler.pendingReply;
			handler.pendingReply = null;
			handler.sessionId = 0;
			return reply;
		}
	}

	/**
	 * 发送不等待应答的会话报文（心跳）
	 * 
	 * @param message 报文
	 */
	public static void post(KeyValueMessage message) {
		Connection current = connection;
		if (current != null) {
			current.sendRequest(message);
		}
	}

	/**
	 * 应答的错误号（字段19，没有时为0，非数字时为-1）
	 */
	public static int errorNo(MessageAccessor reply) {
		String errorNo = reply.getString("19");
		if (errorNo == null || errorNo.length() == 0) {
			return 0;
		}
		try {
			return Integer.parseInt(errorNo.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
