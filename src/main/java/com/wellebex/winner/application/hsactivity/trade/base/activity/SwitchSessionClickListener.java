/*
 * Click handler on SwitchSessionActivity that leaves for another screen. When
 * RuntimeConfig.needPerfectUserInfo() is true, it tags the intent with trade type 1, account
 * enabled and next_activity_id "1-21-1". It then starts UserLoginActivity directly if the
 * user_active_mode preference is 1, or otherwise navigates to route "1-3". When the check is
 * false, it navigates to route "1-21-1" with the activity's own intent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

final class SwitchSessionClickListener
  implements View.OnClickListener
{
  final SwitchSessionActivity activity;

  SwitchSessionClickListener(SwitchSessionActivity paramSwitchSessionActivity)
  {
    this.activity = paramSwitchSessionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent;
    // The activity's own intent is reused when present, so the extras put below land on that same
    // object.
    if (this.activity.getIntent() != null)
      localIntent = this.activity.getIntent();
    else
      localIntent = new Intent();
    WinnerApplication2.getInstance().getSettingsStore();
    if (RuntimeConfig.needPerfectUserInfo())
    {
      localIntent.putExtra("tradeType", 1);
      localIntent.putExtra("isAccountEnable", true);
      localIntent.putExtra("next_activity_id", "1-21-1");
      if (WinnerApplication2.getInstance().getPreferences().getIntValue("user_active_mode") == 1)
      {
        localIntent.setClass(paramView.getContext(), UserLoginActivity.class);
        ActivityJumper.startIntentDirect(paramView.getContext(), localIntent);
        // This return skips finish, so the switch screen is left open only on the direct
        // UserLoginActivity path.
        return;
      }
      ActivityJumper.navigate(paramView.getContext(), "1-3", localIntent);
    }
    else
    {
      localIntent.putExtra("tradeType", 1);
      localIntent.putExtra("isAccountEnable", true);
      localIntent.putExtra("showScrollMenuBraTitle", true);
      ActivityJumper.navigate(this.activity, "1-21-1", this.activity.getIntent());
    }
    // Both the "1-3" route and the "1-21-1" route end here, closing the switch screen.
    this.activity.finish();
  }
}
