package com.wellebex.net.connection2;

/**
 * 连接建立结果的回调
 */
public interface ConnectionCallback {

	/**
	 * 连接已建立
	 */
	void onConnected();

	/**
	 * 连接建立失败
	 */
	void onConnectFailed();

	/**
	 * 连接断开或不可用：对使用方与建立失败相同
	 */
	default void onDisconnected() {
		onConnectFailed();
	}
}
