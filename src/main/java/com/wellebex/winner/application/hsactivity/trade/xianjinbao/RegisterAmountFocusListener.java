/*
 * Focus listener on the register screen's amount field. It sends a fixed TCAgent event whenever
 * the "talkigdata_enable" preference is "1", and gaining and losing focus are logged the same way.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class RegisterAmountFocusListener
  implements View.OnFocusChangeListener
{
  final CashRegisterActivity activity;

  RegisterAmountFocusListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1"))
      TCAgent.onEvent(paramView.getContext(), "300059", "保留金额");
  }
}
