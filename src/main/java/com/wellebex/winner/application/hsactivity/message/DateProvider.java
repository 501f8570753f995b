/*
 * Gives the list adapter its grouping key: each record falls under its raw create_date string. The
 * result handler passes this in with every new record set.
 */
package com.wellebex.winner.application.hsactivity.message;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;

final class DateProvider implements EntrustDateSource {
	final MessageCenterActivity activity;

	DateProvider(MessageCenterActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final String getGroupKey(RequestPacket record) {
		
		return record.getString("create_date");
	}
}
