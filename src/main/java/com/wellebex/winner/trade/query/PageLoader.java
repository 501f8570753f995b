/*
 * Callback that the controller invokes to fetch the next page of query results.
 */
package com.wellebex.winner.trade.query;

public abstract interface PageLoader {
  public abstract void loadNextPage();
}
