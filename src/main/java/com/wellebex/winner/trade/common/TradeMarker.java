/*
 * Declares an empty interface with no methods or constants, so it can only serve to mark types.
 */
package com.wellebex.winner.trade.common;

public interface TradeMarker {
}
