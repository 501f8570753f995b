/*
 * Runnable that refreshes the turnover field of QuoteObjectStockView from a RealtimeQuoteData. For
 * product types where noTurnoverRate holds, moneyView shows the change ratio with a unit and the
 * turnover field shows "--". Otherwise the field shows the spread ratio against the view's
 * totalAmount.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.winner.tools.StringUtils;

final class UpdateLatestPriceTask
  implements Runnable
{
  final QuoteObjectMessageHandler holder;
  final RealtimeQuoteData quote;

  UpdateLatestPriceTask(QuoteObjectMessageHandler paramQuoteObjectMessageHandler, RealtimeQuoteData paramRealtimeQuoteData)
  {
    this.holder = paramQuoteObjectMessageHandler;
    this.quote = paramRealtimeQuoteData;
  }

  @Override
  public final void run()
  {
    String str;
    if (StringUtils.noTurnoverRate(this.holder.stockView.stock.getProductType()))
    {
      // Float.valueOf throws NumberFormatException if getChangeRatio returns text that is not
      // numeric.
      float f = Float.valueOf(this.quote.getChangeRatio()).floatValue();
      this.holder.stockView.moneyView.setText(StringUtils.formatWithUnit(String.valueOf(f), 2));
      str = "--";
    }
    else
    {
      str = this.quote.formatSpreadRatio(this.holder.stockView.totalAmount);
    }
    this.holder.stockView.changeHandRatioView.setText(str);
  }
}
