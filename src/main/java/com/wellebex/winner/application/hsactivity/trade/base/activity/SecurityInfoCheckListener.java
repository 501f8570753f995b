/*
 * Saves the security-info checkbox state in the app preferences under
 * trade_login_show_security_info, inverted: checking the box stores "false" and unchecking it
 * stores "true". Both are strings, not booleans, so code that reads the value must compare text.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication2;

final class SecurityInfoCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LoginActivity activity;

  SecurityInfoCheckListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
      WinnerApplication2.getInstance().getPreferences().setValue("trade_login_show_security_info", "false");
    else
      WinnerApplication2.getInstance().getPreferences().setValue("trade_login_show_security_info", "true");
  }
}
