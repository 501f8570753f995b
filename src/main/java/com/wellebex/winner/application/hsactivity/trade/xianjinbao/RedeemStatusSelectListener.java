/*
 * Status spinner listener that only logs. When the "talkigdata_enable" preference is "1", it sends
 * one TCAgent event id with a label chosen by position, and it changes nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class RedeemStatusSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final CashRedeemActivity activity;

  RedeemStatusSelectListener(CashRedeemActivity paramCashRedeemActivity)
  {
    this.activity = paramCashRedeemActivity;
  }

  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1"))
    {
      // Position 0 gets the first label; every other position, such as 1 or 2, gets the second.
      if (paramInt == 0)
        TCAgent.onEvent(paramView.getContext(), "300066", "正常开放");
      else
        TCAgent.onEvent(paramView.getContext(), "300066", "暂停");
    }
  }

  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
