package com.wellebex.network.session;

import android.util.Log;

import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.sdk.net.client.config.NetworkConfig;

/**
 * 推送会话登录（620701）：报上客户端版本、类型和唯一标识，与交易连接登录所报的相同
 */
public final class LoginSession {

	/**
	 * 登录
	 */
	public final void init() {
		KeyValueMessage message = new KeyValueMessage();
		message.setFunctionId(SessionManager.FUNCTION_LOGIN);
		NetworkConfig config = NetworkConfig.getInstance();
		if (config.getPrimaryAddress() != null) {
			message.setProperty("client_version", config.getPrimaryAddress());
		}
		if (config.getSecondaryAddress() != null) {
			message.setProperty("client_type", config.getSecondaryAddress());
		}
		if (config.getProxyAddress() != null) {
			message.setProperty("client_unique", config.getProxyAddress());
		}
		MessageAccessor reply = SessionManager.call(message);
		if (reply == null) {
			Log.w("LoginSession", "push login: no reply");
		} else if (SessionManager.errorNo(reply) != 0) {
			Log.w("LoginSession", "push login refused: " + reply.getString("20"));
		}
	}
}
