package com.wellebex.network.request;

import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.network.session.SessionManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 推送业务请求：应用标识加若干参数，build后得到要发送的报文
 */
public final class PushRequest {

	private String appId;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private KeyValueMessage message;

	/**
	 * 设置应用标识
	 */
	public final void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * 添加参数
	 */
	public final void addParam(String key, String value) {
		params.put(key, value);
	}

	/**
	 * 组装报文（功能号620703）
	 */
	public final void build() {
		KeyValueMessage msg = new KeyValueMessage();
		msg.setFunctionId(SessionManager.FUNCTION_SEND);
		if (appId != null) {
			msg.setProperty("app_id", appId);
		}
		for (Map.Entry<String, String> entry : params.entrySet()) {
			msg.setProperty(entry.getKey(), entry.getValue());
		}
		this.message = msg;
	}

	/**
	 * 获取组装好的报文，未build时为null
	 */
	public final KeyValueMessage getMessage() {
		return message;
	}
}
