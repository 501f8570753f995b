/*
 * Alert-button handler for HKFractionSellPage: whichever button is pressed, it re-runs the page's
 * show logic and then asks again for the shareholder accounts.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

final class HKFractionSellConfirmListener
  implements DialogInterface.OnClickListener
{
  final HKFractionSellPage page;

  HKFractionSellConfirmListener(HKFractionSellPage page)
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
