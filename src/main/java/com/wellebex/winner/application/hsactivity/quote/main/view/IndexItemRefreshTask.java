package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.home.components.IndexModel;
import com.wellebex.winner.tools.StringUtils;

final class IndexItemRefreshTask
  implements Runnable
{
  final ZhiShuQutoView view;
  final TextView nameView;
  final IndexModel model;
  final TextView priceView;
  final TextView changeView;
  final TextView rateView;

  IndexItemRefreshTask(ZhiShuQutoView paramZhiShuQutoView, TextView paramTextView1, IndexModel paramIndexModel, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4)
  {
    this.view = paramZhiShuQutoView;
    this.nameView = paramTextView1;
    this.model = paramIndexModel;
    this.priceView = paramTextView2;
    this.changeView = paramTextView3;
    this.rateView = paramTextView4;
  }

  @Override
  public final void run()
  {
    this.nameView.setText(this.model.name);
    // A "--" price leaves the price view as it was. A price that parses to zero is replaced by
    // newPrice with two decimals.
    if (!"--".equals(this.model.price))
    {
      if (StringUtils.isZeroPrice(Float.valueOf(this.model.price).floatValue()))
        this.priceView.setText(StringUtils.formatDecimal(String.valueOf(this.model.newPrice), 2));
      else
        this.priceView.setText(this.model.price);
    }
    if (this.changeView != null)
    {
      this.changeView.setTextColor(this.model.color);
      this.changeView.setText(this.model.change);
      this.rateView.setText(this.model.rate);
    }
    // Any color other than -232756 is also applied to the rate, price and change views.
    if (this.model.color != -232756)
    {
      this.rateView.setTextColor(this.model.color);
      this.priceView.setTextColor(this.model.color);
      this.changeView.setTextColor(this.model.color);
    }
  }
}
