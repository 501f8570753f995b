/*
 * Alert-button handler for HKStockSellPage: any button re-runs the page's show logic and then asks
 * again for the G accounts.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

final class HKStockSellConfirmListener
  implements DialogInterface.OnClickListener
{
  final HKStockSellPage page;

  HKStockSellConfirmListener(HKStockSellPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.page.onPageShow();
    this.page.requestStockInfo();
  }
}
