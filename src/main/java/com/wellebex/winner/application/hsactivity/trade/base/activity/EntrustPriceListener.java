/*
 * Puts a price tapped in the five-price view into the entrust form, but only when a stock is
 * loaded and the text parses as a double.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.model.Holding;

final class EntrustPriceListener
  implements FivePriceListener
{
  final EntrustActivity activity;

  EntrustPriceListener(EntrustActivity paramEntrustActivity)
  {
    this.activity = paramEntrustActivity;
  }

  @Override
  public final void onPriceClick(String paramString, int paramInt)
  {
    Holding localHolding = this.activity.stockInfo;
    try
    {
      // With no stockInfo the tap is dropped. Text such as "--" makes parseDouble throw, and the
      // empty catch swallows the exception, so the price field keeps its old value.
      if (localHolding != null)
      {
        // only accept text that parses as a number
        Double.parseDouble(paramString);
        this.activity.entrustView.setFormattedPrice(paramString);
      }
    }
    catch (Exception localException)
    {
    }
  }
}
