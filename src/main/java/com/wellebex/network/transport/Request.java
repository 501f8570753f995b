package com.wellebex.network.transport;

import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.network.NetworkManager;
import com.wellebex.network.exception.PushException;
import com.wellebex.network.push.PushCallback;
import com.wellebex.network.push.PushConnection;
import com.wellebex.network.request.PushRequest;
import com.wellebex.network.session.SessionManager;

/**
 * 一个推送通道：按推送标识（如手机号）打开，收到的推送交给回调
 */
public final class Request implements PushConnection {

	/** 本地通道号 */
	public final int id;

	final String pushKey;

	private final PushCallback callback;

	public Request(String pushKey, PushCallback callback) {
		this.id = NetworkManager.nextId();
		this.pushKey = pushKey;
		this.callback = callback;
	}

	/**
	 * 打开通道（620702）
	 * 
	 * @return 0成功，-1无应答，其余为服务端错误号
	 */
	public final int open() {
		KeyValueMessage message = new KeyValueMessage();
		message.setFunctionId(SessionManager.FUNCTION_OPEN);
		message.setProperty("push_key", pushKey);
		MessageAccessor reply = SessionManager.call(message);
		if (reply == null) {
			return -1;
		}
		return SessionManager.errorNo(reply);
	}

	@Override
	public final int send(PushRequest request) throws PushException {
		KeyValueMessage message = request.getMessage();
		if (message == null) {
			throw new PushException("request not built");
		}
		message.setProperty("push_key", pushKey);
		MessageAccessor reply = checked(SessionManager.call(message));
		return reply.getHeader().getDataset(0).getInt("session_id");
	}

	@Override
	public final int query(int sessionId) throws PushException {
		KeyValueMessage message = new KeyValueMessage();
		message.setFunctionId(SessionManager.FUNCTION_QUERY);
		message.setProperty("push_key", pushKey);
		message.setProperty("session_id", String.valueOf(sessionId));
		MessageAccessor reply = checked(SessionManager.call(message));
		return reply.getHeader().getDataset(0).getInt("count");
	}

	/**
	 * 心跳报文（620704）
	 */
	final KeyValueMessage heartbeat() {
		KeyValueMessage message = new KeyValueMessage();
		message.setFunctionId(SessionManager.FUNCTION_HEARTBEAT);
		message.setProperty("push_key", pushKey);
		return message;
	}

	/**
	 * 交出一条推送
	 */
	final void deliver(MessageAccessor message) {
		callback.onPush(message);
	}

	private static MessageAccessor checked(MessageAccessor reply) throws PushException {
		if (reply == null) {
			throw new PushException("no reply");
		}
		int errorNo = SessionManager.errorNo(reply);
		if (errorNo != 0) {
			throw new PushException(errorNo + ":" + reply.getString("20"));
		}
		return reply;
	}
}
