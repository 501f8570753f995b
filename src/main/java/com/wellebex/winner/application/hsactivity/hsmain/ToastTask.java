/*
 * Runnable posted by showToast that shows its message as a short toast on the main activity.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.widget.Toast;

final class ToastTask
  implements Runnable
{
  final HsMainActivity activity;
  final String message;

  ToastTask(HsMainActivity paramHsMainActivity, String paramString)
  {
    this.activity = paramHsMainActivity;
    this.message = paramString;
  }

  public final void run()
  {
    // This runs on the activity's handler.
    Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
  }
}
