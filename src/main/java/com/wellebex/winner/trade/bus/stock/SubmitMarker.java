/*
 * TradeMarker that only keeps a reference to its owning EntrustSubmitHelper and defines no
 * behaviour of its own.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.common.TradeMarker;

final class SubmitMarker implements TradeMarker {
	final EntrustSubmitHelper owner;

	SubmitMarker(EntrustSubmitHelper entrustRequestHandler) {
		owner = entrustRequestHandler;
	}
}
