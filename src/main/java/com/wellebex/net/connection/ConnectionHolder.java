package com.wellebex.net.connection;

import com.wellebex.net.connection2.ConnectionCallback2;
import com.wellebex.sdk.net.client.config.NetworkConfig;

/**
 * Connection的实例持有者
 * 首次获取时使用配置中的地址初始化连接
 */
public final class ConnectionHolder {

	/**
	 * 连接的实例
	 */
	private static ConnectionCallback2 connection;

	public static synchronized ConnectionCallback2 getConnection() {
		if (connection == null) {
			connection = new ConnectionManager();
			connection.setPrimaryAddresses(NetworkConfig.getInstance().getAddresses());
			connection.setAddressList(NetworkConfig.getInstance().getBackupAddresses());
		}
		return connection;
	}
}
