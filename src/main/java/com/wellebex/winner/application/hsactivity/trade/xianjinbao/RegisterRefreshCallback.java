/*
 * FundActionCallback that calls the register activity's submitRequest each time execute runs, so
 * fund action code can trigger a fresh submission on that activity.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import com.wellebex.winner.application.hsactivity.trade.fund.FundActionCallback;

final class RegisterRefreshCallback
  implements FundActionCallback
{
  final CashRegisterActivity activity;

  RegisterRefreshCallback(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  @Override
  public final void execute()
  {
    this.activity.submitRequest();
  }
}
