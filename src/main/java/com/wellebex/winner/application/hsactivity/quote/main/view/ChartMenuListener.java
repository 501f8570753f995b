/*
 * Swaps the right-hand tab panel of a ColligateLandscapeChartView between fivePriceView and
 * tradeDetailLayout when a tab index is accepted. Before the swap, it logs a TCAgent event if the
 * "talkigdata_enable" preference equals "1".
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.ItemFilter;
import com.tendcloud.tenddata.TCAgent;

final class ChartMenuListener
  implements ItemFilter
{
  final ColligateLandscapeChartView view;

  ChartMenuListener(ColligateLandscapeChartView paramColligateLandscapeChartView)
  {
    this.view = paramColligateLandscapeChartView;
  }

  @Override
  public final boolean accept(int paramInt)
  {
    String str = WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable");
    // Index 1 shows fivePriceView. Every other index, including 0, falls through to the trade
    // detail branch.
    if (paramInt == 1)
    {
      if (str.equals("1"))
        TCAgent.onEvent(this.view.getContext(), "200028", "五档");
      this.view.rightTabView.clearContent();
      this.view.rightTabView.setContentView(this.view.fivePriceView);
      return true;
    }
    if (str.equals("1"))
      TCAgent.onEvent(this.view.getContext(), "200028", "明细");
    this.view.rightTabView.clearContent();
    this.view.rightTabView.setContentView(this.view.tradeDetailLayout);
    // Only the detail branch asks for fresh data after swapping the content.
    this.view.requestKlineData();
    return true;
  }
}
