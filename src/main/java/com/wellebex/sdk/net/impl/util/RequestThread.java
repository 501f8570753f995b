/*
 * Thread that registers its address with a probe ConnectionManager according to action, connects
 * with that type, and then installs a RequestCallback to react to the connection result.
 */
package com.wellebex.sdk.net.impl.util;

import android.util.SparseArray;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.sdk.net.client.config.ServerAddress;
import com.wellebex.net.connection.ConnectionManager;

final class RequestThread extends Thread {

	final ConnectionManager session;

	final ServerAddress server;

	final SparseArray<ServerAddress> pendingRequests;

	final SparseArray<Long> startTimes;

	final SendCallback callback;

	/**
	 * Fixed at 1, so run always adds the address as primary and connects with type 1.
	 */
	final int action = 1;

	RequestThread(ConnectionManager connection, ServerAddress serverAddress,
			SparseArray<ServerAddress> serverAddresses, SparseArray<Long> longs, SendCallback callback) {
		super();
		session = connection;
		server = serverAddress;
		pendingRequests = serverAddresses;
		startTimes = longs;
		this.callback = callback;
	}

	/**
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run() {
		if (1 == action) {
			session.addPrimaryAddress(server);
		} else if (3 == action) {
			session.addAlternateAddress(server);
		} else if (4 == action) {
			session.addSpecialAddress(server);
		}
		try {
			session.connectWithType(action);
		} catch (ConnectionException e) {
			// A ConnectionException is only printed; the state listener is still installed
			// afterwards.
			ThrowableExtension.printStackTrace(e);
		}
		session.setStateListener(new RequestCallback(this));
	}
}
