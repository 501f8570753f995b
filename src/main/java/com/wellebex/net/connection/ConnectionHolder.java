/*
 * Lazily creates one shared ConnectionManager and, on the first call, fills its primary and backup
 * address lists from NetworkConfig.
 */
package com.wellebex.net.connection;

import com.wellebex.net.connection2.Connection;
import com.wellebex.sdk.net.client.config.NetworkConfig;

/**
 * Connection的实例持有者
 * 首次获取时使用配置中的地址初始化连接
 */
public final class ConnectionHolder {

	/**
	 * 连接的实例
	 */
	private static Connection connection;

	/**
	 * Synchronized so that concurrent first calls cannot build two managers.
	 */
	public static synchronized Connection getConnection() {
		if (connection == null) {
			connection = new ConnectionManager();
			// The address setters run only when the connection is first created; later calls
			// return the cached instance without touching its addresses.
			connection.setPrimaryAddresses(NetworkConfig.getInstance().getAddresses());
			connection.setAddressList(NetworkConfig.getInstance().getBackupAddresses());
		}
		return connection;
	}
}
