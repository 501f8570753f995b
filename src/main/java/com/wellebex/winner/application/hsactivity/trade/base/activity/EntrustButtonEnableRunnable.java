/*
 * Stores an enabled flag when it is built and applies that flag to the activity's submitButton
 * each time it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustButtonEnableRunnable
  implements Runnable
{
  final EntrustActivity activity;
  final boolean enabled;

  EntrustButtonEnableRunnable(EntrustActivity paramEntrustActivity, boolean paramBoolean)
  {
    this.activity = paramEntrustActivity;
    this.enabled = paramBoolean;
  }

  @Override
  public final void run()
  {
    this.activity.submitButton.setEnabled(this.enabled);
  }
}
