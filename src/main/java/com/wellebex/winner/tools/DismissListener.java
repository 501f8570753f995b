/*
 * Handles the exit dialog's OK button by logging the user out, exiting the application and then
 * dismissing the dialog, in that order.
 */
package com.wellebex.winner.tools;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class DismissListener implements View.OnClickListener
{
  final AlertDialog dialog;

  DismissListener(AlertDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    WinnerApplication.logout();
    WinnerApplication.exit();
    this.dialog.dismiss();
  }
}
