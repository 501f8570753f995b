package com.wellebex.sdk.comm.impl.packet.business.callback;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Request of the multi-bank family (9601 bank accounts, 9602 balances, 9603 transfer between
 * fund accounts, 9604 today's transfers), function 9605. It carries no fields of its own; the
 * account fields are added when TradeRequests sends it.
 */
public final class CallbackQueryRequest extends TradeRequest {

	public CallbackQueryRequest() {
		super(103, 9605);
	}
}
