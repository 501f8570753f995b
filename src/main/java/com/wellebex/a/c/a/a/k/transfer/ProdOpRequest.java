/*
 * Request 8901 has no fields of its own beyond the inherited TradeRequest members.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ProdOpRequest extends TradeRequest {
	public ProdOpRequest() {
		super(8901);
	}

}
