package com.wellebex.net.connection2;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.CipherConfig;

/**
 * 可连接的通道：{@link Connection} 的全部操作，
 * 其中转发和会话密钥设置落到通道自己的 sendDirect/setSessionInfo 上。
 */
public interface Connectable extends Connection {

	/**
	 * 不排队、直接发送
	 *
	 * @param message 消息
	 */
	void sendDirect(ResponseMessage message);

	/**
	 * 设置会话加密信息
	 *
	 * @param sessionInfo 会话加密信息
	 */
	void setSessionInfo(CipherConfig sessionInfo);

	@Override
	default void forwardRequest(ResponseMessage responseMessage) {
		sendDirect(responseMessage);
	}

	@Override
	default void setCallback(CipherConfig cipherConfig) {
		setSessionInfo(cipherConfig);
	}
}
