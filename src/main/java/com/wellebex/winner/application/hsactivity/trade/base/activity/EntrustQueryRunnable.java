/*
 * Applies a pushed quote report to the activity's current stock, and only when the report contains
 * that stock's product. The report goes either whole to fivePriceView.postQuoteAj, or first
 * refreshes the stock's buy price and then updates the five-price view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class EntrustQueryRunnable
  implements Runnable
{
  final EntrustActivity activity;
  final MainPushReport job;

  EntrustQueryRunnable(EntrustActivity paramEntrustActivity, MainPushReport paramMainPushReport)
  {
    this.activity = paramEntrustActivity;
    this.job = paramMainPushReport;
  }

  @Override
  public final void run()
  {
    if ((this.job != null) && (this.activity.stockInfo != null) && (this.job.contains(this.activity.stockInfo.getProduct())))
    {
      // Type 205 reports go straight to postQuoteAj and skip the buy-price and ratio updates
      // below.
      if (this.job.getType() == 205)
      {
        this.activity.fivePriceView.postQuoteAj(this.activity.stockInfo, this.job);
        return;
      }
      if (this.job.getItems() != null)
      {
        // The previous close becomes the buy price and the ratio text is cleared before either
        // view update. The cast further down requires the report to also be a QuoteStatistics.
        this.activity.stockInfo.setBuyPrice(this.job.getPreClose());
        this.activity.stockInfo.setRatioText(null);
        boolean bool = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
        // A Hong Kong stock is routed to postQuoteAj only when the is_support_hk_multi_level
        // preference is true; otherwise it takes the updateQuote path.
        if ((StringUtils.isHkStock(this.activity.stockInfo.getProduct().getCode())) && (bool))
        {
          this.activity.fivePriceView.postQuoteAj(this.activity.stockInfo, this.job);
          return;
        }
        if (this.activity.fivePriceView != null)
          this.activity.fivePriceView.updateQuote(this.activity.stockInfo, (QuoteStatistics)this.job);
      }
    }
  }
}
