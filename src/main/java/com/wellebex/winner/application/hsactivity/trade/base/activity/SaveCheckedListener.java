/*
 * Sends a TalkingData analytics event whenever the linked checkbox changes state in either
 * direction, only while talkingDataEnable is the string "1"; the checked value itself is not
 * stored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

import com.tendcloud.tenddata.TCAgent;

final class SaveCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LoginActivity activity;

  SaveCheckedListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if ("1".equals(this.activity.talkingDataEnable))
      TCAgent.onEvent(paramCompoundButton.getContext(), "300006");
  }
}
