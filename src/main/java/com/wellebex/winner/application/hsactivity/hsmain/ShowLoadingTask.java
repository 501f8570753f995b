package com.wellebex.winner.application.hsactivity.hsmain;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Posted by showLoading. Shows the managed loading dialog (id 0) unless the activity is closing.
 */
final class ShowLoadingTask
  implements Runnable
{
  final HsMainActivity activity;

  ShowLoadingTask(HsMainActivity paramHsMainActivity)
  {
    this.activity = paramHsMainActivity;
  }

  public final void run()
  {
    if (this.activity.isFinishing())
      return;
    try
    {
      this.activity.showDialog(0);
    } catch (Exception localException) {
      ThrowableExtension.printStackTrace(localException);
    }
  }
}
