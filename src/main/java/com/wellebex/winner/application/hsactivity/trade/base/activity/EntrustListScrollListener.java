/*
 * Sends a row click on the query list to loadStockFromQuery with the row position. Clicks on
 * sub-items are received but do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class EntrustListScrollListener
  implements ListItemClickListener
{
  final EntrustActivity activity;

  EntrustListScrollListener(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onItemClick(int paramInt)
  {
    this.activity.loadStockFromQuery(paramInt);
  }

  /**
   * The body is empty, so a sub-item click does nothing for any row or sub-item position.
   */
  @Override
  public final void onSubItemClick(int paramInt1, int paramInt2)
  {
  }
}
