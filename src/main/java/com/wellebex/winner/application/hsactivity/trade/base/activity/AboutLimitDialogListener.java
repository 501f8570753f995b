/*
 * Dialog button handler for LoginActivity that opens the screen with route id "1-21-4-27-1" for a
 * result. It reuses the activity's own intent and adds two limit flags, so the target can tell the
 * request came from trade login.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

final class AboutLimitDialogListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  AboutLimitDialogListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // getIntent returns the activity's intent object itself, so the extras added below stay on it
    // afterwards.
    Intent localIntent = this.activity.getIntent();
    localIntent.putExtra("limit_from_loginactivity", true);
    localIntent.putExtra("limit_trade_login_about", true);
    ActivityJumper.navigateForResult(this.activity, "1-21-4-27-1", localIntent);
  }
}
