package com.wellebex.net.connection2;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 应答监听：连接收到与请求对应的应答(或推送)时回调
 */
public abstract class ResponseListener {

	/**
	 * 收到应答
	 *
	 * @param response 应答消息
	 */
	public abstract void onResponse(ResponseMessage response);
}
