/*
 * Groups information request packets by their "l_send_date" string, returning whatever that key
 * holds in the packet.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;

final class ColligateSendDateProvider implements EntrustDateSource {
	final ColligateStockInformationView activity;

	ColligateSendDateProvider(final ColligateStockInformationView activity) {
		this.activity = activity;
	}

	public final String getGroupKey(final RequestPacket packet) {
		return packet.getString("l_send_date");
	}
}
