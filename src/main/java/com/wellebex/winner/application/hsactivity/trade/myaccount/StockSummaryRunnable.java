/*
 * Shows the market value from the activity's stockInfo in marketValueView, formatted by
 * StringUtils.formatNumber.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.tools.StringUtils;

final class StockSummaryRunnable
  implements Runnable
{
  final MineAccountStockActivity activity;

  StockSummaryRunnable(MineAccountStockActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // Called before reading, since StockHandler left the row cursor on the last row.
    this.activity.stockInfo.rewind();
    String marketValue = this.activity.stockInfo.getMarketValue();
    this.activity.marketValueView.setText(StringUtils.formatNumber(marketValue));
    
    
  }
}
