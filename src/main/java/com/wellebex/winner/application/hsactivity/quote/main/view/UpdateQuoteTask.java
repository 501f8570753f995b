/*
 * Runnable that fills QuoteObjectStockView's price, change, amount, volume and turnover fields
 * from a QuoteStatistics and the values captured when it was built. The price and change share a
 * color from StockColors.colorForChange, and the view's priceFormat and percentFormat shape the
 * numbers.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.widget.TextView;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

final class UpdateQuoteTask
  implements Runnable
{
  final QuoteObjectStockView view;
  final float prevClose;
  final QuoteStatistics quote;
  final float lastPrice;
  final String amountText;
  final String volumeText;

  UpdateQuoteTask(QuoteObjectStockView paramQuoteObjectStockView, float paramFloat1, QuoteStatistics paramQuoteStatistics, float paramFloat2, String paramString1, String paramString2)
  {
    this.view = paramQuoteObjectStockView;
    this.prevClose = paramFloat1;
    this.quote = paramQuoteStatistics;
    this.lastPrice = paramFloat2;
    this.amountText = paramString1;
    this.volumeText = paramString2;
  }

  @Override
  public final void run()
  {
    // -1 means no previous close is known yet
    if (this.prevClose == -1.0F)
      return;
    // The trade status is refreshed only for function ids other than 769 and for products where
    // supportsTradeStatus holds.
    if ((this.quote.getFunctionId() != 769) && (StringUtils2.supportsTradeStatus(this.view.stock.getProduct())))
    {
      this.view.dealFlag = this.quote.getStatusCode();
      this.view.updateTradeInfo();
    }
    String str1 = this.view.priceFormat.format(this.lastPrice);
    int i = StockColors.colorForChange(this.lastPrice, this.prevClose);
    this.view.newPriceView.setText(str1);
    this.view.newPriceView.setTextColor(i);
    String str2 = "0.00%";
    String str3 = "+0.00";
    // The change is computed only when the previous close is not near zero and the last price is
    // nonzero; otherwise the text is "+0.00  0.00%". For example, last 10.5 and previous 10 give a
    // "+" sign, a difference of 0.5 and (0.5 × 100) / 10 = 5 percent, shaped by the view's
    // formats.
    if ((!DataUtils.isNearZero(this.prevClose)) && (this.lastPrice != 0.0F))
    {
      String str4 = "";
      if (this.lastPrice - this.prevClose > 0.0F)
        str4 = "+";
      str2 = str4 + this.view.percentFormat.format((this.lastPrice - this.prevClose) * 100.0F / this.prevClose) + "%";
      str3 = str4 + this.view.priceFormat.format(this.lastPrice - this.prevClose);
    }
    this.view.riseAndRatioView.setText(str3 + "  " + str2);
    TextView localTextView;
    // When paused, the change text keeps the price color; otherwise it uses the fixed color
    // -6579300.
    if (this.view.paused)
    {
      localTextView = this.view.riseAndRatioView;
    }
    else
    {
      localTextView = this.view.riseAndRatioView;
      i = -6579300;
    }
    localTextView.setTextColor(i);
    this.view.moneyView.setText(StringUtils.formatWithUnit(this.amountText, 2));
    // volume is divided by the lot size unless none is known or the product is a Hong Kong index
    int j = DataUtils.getLevel(this.view.stock.getProduct());
    int k = (j == 0) || (StringUtils.isHongKongIndex(this.view.stock.getProductType())) ? 1 : j;
    // Long.parseLong throws on a volumeText that is not an integer. A volume of 25000 with level
    // 100 gives 250 before unit formatting.
    this.view.volumeView.setText(StringUtils.formatWithUnit("" + Long.parseLong(this.volumeText) / k, 2));
    String str5 = StringUtils.noTurnoverRate(this.view.stock.getProductType()) ? "--" : this.quote.formatSpreadRatio(this.view.totalAmount);
    this.view.changeHandRatioView.setText(str5);
  }
}
