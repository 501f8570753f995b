package com.wellebex.network.push;

import com.wellebex.message2.MessageAccessor;

/**
 * 推送消息的接收者
 */
public interface PushCallback {

	/**
	 * 收到一条推送消息（在推送分发线程上调用）
	 * 
	 * @param message 推送消息
	 */
	void onPush(MessageAccessor message);
}
