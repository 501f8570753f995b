package com.wellebex.network.transport;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.network.NetworkManager;
import com.wellebex.network.session.MessageCache;
import com.wellebex.network.session.SessionManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 推送分发线程：从推送队列取消息，交给对应的推送通道。
 * 会话请求迟到的应答（登录、打开、业务请求、查询）不分发；同一消息号只分发一次。
 */
public final class Transport extends Thread {

	public volatile boolean running;

	/** 已打开的通道，按本地通道号 */
	public final Map<Integer, Request> requests = new ConcurrentHashMap<Integer, Request>();

	private final MessageCache<MessageAccessor> cache;

	public Transport(MessageCache<MessageAccessor> cache) {
		super("push_transport");
		setDaemon(true);
		this.cache = cache;
		this.running = true;
	}

	@Override
	public final void run() {
		while (running) {
			MessageAccessor message = cache.poll(500L);
			if (message == null || !running) {
				continue;
			}
			int functionId = message.getInt("5");
			if (functionId == SessionManager.FUNCTION_LOGIN || functionId == SessionManager.FUNCTION_OPEN
					|| functionId == SessionManager.FUNCTION_SEND || functionId == SessionManager.FUNCTION_QUERY) {
				continue;
			}
			if (NetworkManager.dataStore != null && !NetworkManager.dataStore.markDelivered(message.getString("msg_id"))) {
				continue;
			}
			String pushKey = message.getString("push_key");
			for (Request request : requests.values()) {
				if (pushKey != null && !pushKey.equals(request.pushKey)) {
					continue;
				}
				try {
					request.deliver(message);
				} catch (RuntimeException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
	}
}
