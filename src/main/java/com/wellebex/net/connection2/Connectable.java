package com.wellebex.net.connection2;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.net.client.config.CipherConfig;

/**
 * 可连接的通道：{@link ConnectionCallback2} 的全部操作，
 * 其中转发、会话密钥设置和连接类型设置落到通道自己的
 * sendDirect/setSessionInfo/setConnectionType 上。
 */
public interface Connectable extends ConnectionCallback2 {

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

	/**
	 * 设置连接类型
	 *
	 * @param connectionType 连接类型
	 * @throws ConnectionException 不支持的连接类型
	 */
	void setConnectionType(int connectionType) throws ConnectionException;

	@Override
	default void connectByType(int connectionType) throws ConnectionException {
		setConnectionType(connectionType);
	}

	@Override
	default void forwardRequest(ResponseMessage responseMessage) {
		sendDirect(responseMessage);
	}

	@Override
	default void setCipherConfig(CipherConfig cipherConfig) {
		setSessionInfo(cipherConfig);
	}
}
