package com.wellebex.sdk.comm.impl.packet.business.callback;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * Request of the multi-bank family (9601..9605), function 9606. It carries no fields of its own;
 * the account fields are added when TradeRequests sends it.
 */
public final class CallbackStatusRequest extends TradeRequest {

	public CallbackStatusRequest() {
		super(103, 9606);
	}
}
