/*
 * Stores the selected period index on the chart view, then switches the view to that period and
 * redraws klineView if it exists; currentIndex is set before switchPeriod runs, so switchPeriod
 * already sees the new index.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.widget.ItemFilter;

final class ChartSelectListener
  implements ItemFilter
{
  final ColligateLandscapeChartView view;

  ChartSelectListener(ColligateLandscapeChartView paramColligateLandscapeChartView)
  {
    this.view = paramColligateLandscapeChartView;
  }

  @Override
  public final boolean accept(int paramInt)
  {
    this.view.currentIndex = paramInt;
    this.view.switchPeriod(paramInt);
    if (this.view.klineView != null)
      this.view.klineView.redraw();
    return true;
  }
}
