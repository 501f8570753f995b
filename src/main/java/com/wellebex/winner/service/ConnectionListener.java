/*
 * Receives push connection state callbacks. A state change stores the result in
 * ConnectionManager.connected and wakes the thread blocked in ConnectionManager.connect. A
 * disconnect is logged to a file.
 */
package com.wellebex.winner.service;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.ConnectionStateListener;
import com.wellebex.winner.tools.AppStorage;

/**
 * 推送连接状态的监听类
 */
final class ConnectionListener implements ConnectionStateListener {
	
	ConnectionListener(){}
	
	@Override
	public final void onConnectionChanged(Connection connection,
			boolean connected) {
		ConnectionManager.connected = connected;
		// 唤醒等待连接结果的线程
		synchronized(ConnectionManager.lock){
			ConnectionManager.callbackDone = true;
			ConnectionManager.lock.notify();
		}
	}

	@Override
	public final void onDisconnected() {
		ThrowableExtension.printStackTrace(new Throwable());
		AppStorage.getInstance();
		// getInstance() is called before the static appendLog; its result is not used.
		AppStorage.appendLog("log.txt", "disconnect");
	}
}
