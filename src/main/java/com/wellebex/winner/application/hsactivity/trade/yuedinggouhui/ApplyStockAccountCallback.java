/*
 * One-shot refresh callback that refreshStockAccounts registers when no account adapter is ready.
 * The first onRefresh sets accountsLoaded and rebuilds the spinner; later calls do nothing while
 * the flag stays set.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import com.wellebex.winner.tools.RefreshListener;

final class ApplyStockAccountCallback
  implements RefreshListener
{
  final InitApplyActivity activity;

  ApplyStockAccountCallback(InitApplyActivity paramInitApplyActivity)
  {
    this.activity = paramInitApplyActivity;
  }

  @Override
  public final void onRefresh()
  {
    if (!this.activity.accountsLoaded)
    {
      this.activity.accountsLoaded = true;
      this.activity.refreshStockAccounts();
    }
  }
}
