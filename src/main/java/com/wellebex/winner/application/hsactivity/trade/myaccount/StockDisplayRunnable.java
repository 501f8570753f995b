/*
 * Fills the stock list on the UI thread once pageData is set. It builds StockItems from pageData
 * and hands them to the adapter, creating the adapter on first use and attaching it to listView.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockAdapter;

import java.util.ArrayList;

final class StockDisplayRunnable
implements Runnable
{
final MineAccountStockActivity activity;

StockDisplayRunnable(MineAccountStockActivity activity)
{
  this.activity = activity;
}

public final void run()
{
  if (this.activity.pageData != null)
  {
    if (this.activity.stockItems == null)
      this.activity.stockItems = new ArrayList();
    if (this.activity.adapter == null)
      this.activity.adapter = new StockAdapter(this.activity);
    // The list is rebuilt from the whole reply each time, and setItems clears before adding, so a
    // repeat run replaces the rows instead of appending.
    this.activity.stockItems = MineAccountStockActivity.buildStockList(this.activity.pageData);
    if (this.activity.stockItems != null) {
    	this.activity.adapter.setItems(this.activity.stockItems);
    	this.activity.listView.setAdapter(this.activity.adapter);
    }
  }
}
}
