/*
 * Declares a type with no methods, held by TradeFivePriceInfoView as changeListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

public interface PriceClickCallback {
}
