/*
 * Periodic task that GmSslConnection.closeChannel schedules and its reconnect cancels. Each tick
 * asks the client to expire timed-out requests, and does nothing while the client is null.
 */
package com.wellebex.gmssl.connection;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.net.impl.timer.PeriodicTask;

// 周期任务
final class SdkStateAdapter extends PeriodicTask {

	final GmSslConnection owner;

	SdkStateAdapter(GmSslConnection owner) {
		this.owner = owner;
	}

	@Override
	public final void tick() {
		ConnectionManager client = this.owner.client;
		if (client != null) {
			client.expireTimedOutRequests();
		}
	}
}
