package com.wellebex.net.connection2;

/**
 * 连接状态监听。
 * <p>
 * 连接每次(重新)建立或失败时回调一次结果，状态复位时回调一次复位。
 * 实现类各用一组名字：onConnectionChanged/onDisconnected 或 onResult/onCancel，
 * 连接调用的是 onReconnect/onReset；这些名字彼此转接，实现类只需覆盖自己那一组。
 */
public interface ConnectionStateListener {

	/**
	 * 连接结果
	 *
	 * @param connection 连接
	 * @param connected 是否已连上
	 */
	default void onReconnect(Connection connection, boolean connected) {
		onConnectionChanged(connection, connected);
	}

	/**
	 * 连接结果(同 onReconnect)
	 */
	default void onConnectionChanged(Connection connection, boolean connected) {
		onResult(connection, connected);
	}

	/**
	 * 连接结果(同 onReconnect)
	 */
	default void onResult(Connection connection, boolean succeeded) {
		onReconnect(connection, succeeded);
	}

	/**
	 * 连接状态复位
	 */
	default void onReset() {
		onDisconnected();
	}

	/**
	 * 连接状态复位(同 onReset)
	 */
	default void onDisconnected() {
		onCancel();
	}

	/**
	 * 连接状态复位(同 onReset)
	 */
	default void onCancel() {
		onReset();
	}
}
