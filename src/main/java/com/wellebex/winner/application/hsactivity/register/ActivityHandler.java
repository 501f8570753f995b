/*
 * Response handler tied to the login activity: received messages are read but not acted on, and on
 * completion a CompleteTask built with this handler runs on the activity's UI thread.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.os.Message;

import com.wellebex.winner.tools.ResponseHandler;

final class ActivityHandler extends ResponseHandler
{
  final PhoneNumLoginActivity activity;

  ActivityHandler(PhoneNumLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onMessageReceived(Message message)
  {
    Object obj = message.obj;
  }

  @Override
  public final void onComplete()
  {
    this.activity.runOnUiThread(new CompleteTask(this));
  }
}
