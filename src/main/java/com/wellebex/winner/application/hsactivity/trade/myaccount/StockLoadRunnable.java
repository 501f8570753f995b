/*
 * Parses a position reply into the activity's pageData, tags it with its function id and queues
 * StockDisplayRunnable to show it.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

final class StockLoadRunnable
  implements Runnable
{
  final MineAccountStockActivity activity;
  final byte[] data;
  final int responseCode;

  StockLoadRunnable(MineAccountStockActivity activity, byte[] data, int responseCode)
  {
    this.activity = activity;
    this.data = data;
    this.responseCode = responseCode;
  }

  public final void run()
  {
    // Replaces the previous pageData whatever the function id, so the last reply processed decides
    // the list.
    this.activity.pageData = new MultiRecordResponse(this.data);
    this.activity.pageData.setFunctionId(this.responseCode);
    this.activity.runOnUiThread(new StockDisplayRunnable(this.activity));
  }
}
