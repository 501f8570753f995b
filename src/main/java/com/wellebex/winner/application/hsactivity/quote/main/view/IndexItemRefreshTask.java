/*
 * Runnable that writes one IndexDisplayItem into a row's name, price, change and rate TextViews,
 * with colors taken from the item's changeColor.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.home.components.IndexDisplayItem;
import com.wellebex.winner.tools.StringUtils;

final class IndexItemRefreshTask
  implements Runnable
{
  final ZhiShuQutoView view;
  final TextView nameView;
  final IndexDisplayItem model;
  final TextView priceView;
  final TextView changeView;
  final TextView rateView;

  IndexItemRefreshTask(ZhiShuQutoView paramZhiShuQutoView, TextView paramTextView1, IndexDisplayItem paramIndexDisplayItem, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4)
  {
    this.view = paramZhiShuQutoView;
    this.nameView = paramTextView1;
    this.model = paramIndexDisplayItem;
    this.priceView = paramTextView2;
    this.changeView = paramTextView3;
    this.rateView = paramTextView4;
  }

  @Override
  public final void run()
  {
    this.nameView.setText(this.model.displayName);
    // A "--" price leaves the price text untouched. A price that isZeroPrice accepts is replaced
    // by basePrice passed through formatDecimal with 2. Any other text must parse as a float, or
    // Float.valueOf throws.
    if (!"--".equals(this.model.priceText))
    {
      if (StringUtils.isZeroPrice(Float.valueOf(this.model.priceText).floatValue()))
        this.priceView.setText(StringUtils.formatDecimal(String.valueOf(this.model.basePrice), 2));
      else
        this.priceView.setText(this.model.priceText);
    }
    // changeView is optional, but rateView is used without a check and must always be present.
    if (this.changeView != null)
    {
      this.changeView.setTextColor(this.model.changeColor);
      this.changeView.setText(this.model.changeText);
      this.rateView.setText(this.model.rateText);
    }
    // For any changeColor other than -232756, the color is copied to the rate, price and change
    // views. With that value, only changeView (if present) was colored above.
    if (this.model.changeColor != -232756)
    {
      this.rateView.setTextColor(this.model.changeColor);
      this.priceView.setTextColor(this.model.changeColor);
      if (this.changeView != null)
        this.changeView.setTextColor(this.model.changeColor);
    }
  }
}
