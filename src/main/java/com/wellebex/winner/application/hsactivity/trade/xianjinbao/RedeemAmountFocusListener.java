/*
 * Focus listener for the redeem amount field. When the "talkigdata_enable" preference equals "1",
 * it sends a fixed TCAgent event id and label on each focus change.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class RedeemAmountFocusListener
  implements View.OnFocusChangeListener
{
  final CashRedeemActivity activity;

  RedeemAmountFocusListener(CashRedeemActivity paramCashRedeemActivity)
  {
    this.activity = paramCashRedeemActivity;
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    // paramBoolean is never checked, so losing focus logs the same event as gaining it.
    if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1"))
      TCAgent.onEvent(paramView.getContext(), "300065", "赎回数量");
  }
}
