/*
 * Supplies the TradeResult rows that a TradeQueryListPage reads each time it gains focus.
 */
package com.wellebex.winner.trade.query;

import com.wellebex.winner.trade.model.TradeResult;

import java.util.List;

public abstract interface QueryItemsProvider {
  public abstract List<TradeResult> getItems();
}
