package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Listener a margin entrust screen hands to TradeMarginEntrustView; the view keeps it for its
 * owner and calls nothing on it itself.
 */
public interface MarginEntrustListener {
}
