/*
 * Runnable posted by dismissLoading that dismisses the loading dialog. An exception, such as
 * dialog 0 never having been shown, is printed and not thrown.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class DismissLoadingTask
  implements Runnable
{
  final HsMainActivity activity;

  DismissLoadingTask(HsMainActivity paramHsMainActivity)
  {
    this.activity = paramHsMainActivity;
  }

  public final void run()
  {
    try
    {
      this.activity.dismissDialog(0);
      return;
    } catch (Exception localException) {
      ThrowableExtension.printStackTrace(localException);
    }
  }
}
