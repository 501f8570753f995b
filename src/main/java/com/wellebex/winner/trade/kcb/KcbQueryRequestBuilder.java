package com.wellebex.winner.trade.kcb;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trade.query.TradeQueryController;

public final class KcbQueryRequestBuilder extends TradeQueryController {

	@Override
	public final RequestPacket buildRequest() {
		TradeRequest sendPacket = null;
		AccountInfo info = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount();
		// Function 7724 uses system 103 for standard accounts and 112 for credit accounts. It is
		// limited to entrust property "PFP" with query_kind "1". Any other account sends no query.
		if (info.isStandardAccount()) {
			sendPacket = new TradeRequest(103, 7724);
		} else if (info.isCreditAccount()) {
			sendPacket = new TradeRequest(112, 7724);
		} else {
			return null;
		}
		sendPacket.putString("query_kind", "1");
		sendPacket.putString("en_entrust_prop", "PFP");
		return sendPacket;
	}
}
