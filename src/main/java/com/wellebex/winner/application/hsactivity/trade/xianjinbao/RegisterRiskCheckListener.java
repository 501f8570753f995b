/*
 * Check-change listener for the register screen's risk box that only logs. When the
 * "talkigdata_enable" preference is "1", checking and unchecking both send the same TCAgent event.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class RegisterRiskCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CashRegisterActivity activity;

  RegisterRiskCheckListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1"))
      TCAgent.onEvent(paramCompoundButton.getContext(), "300061", "打勾风险");
  }
}
