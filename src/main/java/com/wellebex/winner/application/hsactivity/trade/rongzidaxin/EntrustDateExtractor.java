/*
 * Gives the history query screen its EntrustDateSource group key. The key for each request packet
 * is that packet's entrust_date string, read as is with no formatting.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;

final class EntrustDateExtractor implements EntrustDateSource {
	final RZDXHistoryQueryActivity activity;
	
	EntrustDateExtractor(RZDXHistoryQueryActivity activity){
		this.activity = activity;
	}

	@Override
	public String getGroupKey(RequestPacket requestPacket) {
		return requestPacket.getString("entrust_date");
	}
}
