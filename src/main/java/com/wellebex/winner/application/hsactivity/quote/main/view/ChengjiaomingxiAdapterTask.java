/*
 * Runnable that builds a fresh TickDetailAdapter from one TradeTick and Holding, installs it on
 * the layout's detailListView and then calls ChengjiaomingxiLayout.refreshLayout. It touches
 * views, so it belongs on the Android UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.winner.model.Holding;

final class ChengjiaomingxiAdapterTask
  implements Runnable
{
  final ChengjiaomingxiLayout layout;
  final TradeTick details;
  final Holding holding;

  ChengjiaomingxiAdapterTask(ChengjiaomingxiLayout paramChengjiaomingxiLayout, TradeTick paramTradeTick, Holding paramHolding)
  {
    this.layout = paramChengjiaomingxiLayout;
    this.details = paramTradeTick;
    this.holding = paramHolding;
  }

  @Override
  public final void run()
  {
    TickDetailAdapter localTickDetailAdapter = new TickDetailAdapter(this.layout.getContext());
    localTickDetailAdapter.setData(this.details, this.holding);
    this.layout.detailListView.setAdapter(localTickDetailAdapter);
    // refreshLayout runs only after the new adapter is set, so it works with the new data.
    ChengjiaomingxiLayout.refreshLayout(this.layout);
  }
}
