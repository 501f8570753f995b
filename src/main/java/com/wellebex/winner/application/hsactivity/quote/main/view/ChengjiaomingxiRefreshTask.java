/*
 * Runnable that applies one QuoteStatistics update to the TickDetailAdapter on the layout's
 * detailListView and then notifies it so the list redraws.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;

final class ChengjiaomingxiRefreshTask
  implements Runnable
{
  final ChengjiaomingxiLayout layout;
  final QuoteStatistics quote;

  ChengjiaomingxiRefreshTask(ChengjiaomingxiLayout paramChengjiaomingxiLayout, QuoteStatistics paramQuoteStatistics)
  {
    this.layout = paramChengjiaomingxiLayout;
    this.quote = paramQuoteStatistics;
  }

  @Override
  public final void run()
  {
    TickDetailAdapter localTickDetailAdapter = (TickDetailAdapter)this.layout.detailListView.getAdapter();
    // The cast requires any attached adapter to be a TickDetailAdapter; a null adapter is handled
    // by creating one.
    if (localTickDetailAdapter == null)
      localTickDetailAdapter = new TickDetailAdapter(this.layout.getContext());
    localTickDetailAdapter.applyTick(this.quote);
    localTickDetailAdapter.notifyDataSetChanged();
  }
}
