/*
 * Alert-button handler for HKStockBuyPage: any button re-runs the page's show logic and then asks
 * again for the G accounts.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

final class HKStockBuyConfirmListener
  implements DialogInterface.OnClickListener
{
  final HKStockBuyPage page;

  HKStockBuyConfirmListener(HKStockBuyPage page)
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
