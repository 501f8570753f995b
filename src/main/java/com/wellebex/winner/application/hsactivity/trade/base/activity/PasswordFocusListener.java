/*
 * Records a TalkingData analytics event whenever the password field gains or loses focus, but only
 * while the activity's talkingDataEnable flag is the string "1".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class PasswordFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity activity;

  PasswordFocusListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if ("1".equals(this.activity.talkingDataEnable))
      TCAgent.onEvent(paramView.getContext(), "300002");
  }
}
