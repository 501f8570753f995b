/*
 * Passes entrust input events to EntrustActivity. A typed code goes to onCodeChanged, a price to
 * checkPriceInput and a chosen holding to setStockInfo, and clearing the input resets the stock.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustItemCallback;
import com.wellebex.winner.model.Holding;

final class EntrustInputListener
  implements EntrustItemCallback
{
  final EntrustActivity activity;

  EntrustInputListener(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onCodeSelected(String paramString)
  {
    this.activity.onCodeChanged(paramString);
  }

  @Override
  public final void onPriceSelected(String paramString)
  {
    this.activity.checkPriceInput(paramString);
  }

  @Override
  public final void onStockSelected(Holding paramHolding)
  {
    this.activity.setStockInfo(paramHolding);
  }

  @Override
  public final void onClear()
  {
    // Every clear passes false to resetStock; no path in this listener passes true.
    this.activity.resetStock(false);
  }
}
