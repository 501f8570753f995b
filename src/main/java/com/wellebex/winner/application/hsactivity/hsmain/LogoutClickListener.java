/*
 * Handles the OK button of the exit prompt. It stops the protection service, exits the whole
 * application through WinnerApplication2.exit, and then dismisses the prompt that owns the button.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.service.ProtectService;

final class LogoutClickListener
  implements View.OnClickListener
{
  final HsMainActivity activity;
  final AlertDialog alertDialog;

  LogoutClickListener(HsMainActivity paramHsMainActivity, AlertDialog paramAlertDialog)
  {
    this.activity = paramHsMainActivity;
    this.alertDialog = paramAlertDialog;
  }

  public final void onClick(View paramView)
  {
    this.activity.stopService(new Intent(this.activity, ProtectService.class));
    WinnerApplication2.getInstance();
    WinnerApplication2.exit();
    this.alertDialog.dismiss();
  }
}
