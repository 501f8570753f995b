/*
 * Runnable that calls suspend() on the ConnectionManager it was built with each time it runs.
 */
package com.wellebex.net.connection;

/**
 * 连接管理的定时器
 */
final class ManagerTickTask implements Runnable {

	/**
	 * 定时器的拥有者
	 */
	final ConnectionManager manager;

	ManagerTickTask(ConnectionManager connectionmanager) {
		super();
		manager = connectionmanager;
	}

	@Override
	public final void run() {
		manager.suspend();
	}
}
