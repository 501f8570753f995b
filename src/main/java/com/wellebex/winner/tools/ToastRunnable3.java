package com.wellebex.winner.tools;

import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;

final class ToastRunnable3
  implements Runnable
{
  final String message;

  ToastRunnable3(String text)
  {
    this.message = text;
  }

  @Override
  public final void run() {
    // The application context is used, so no activity is held.
    Toast.makeText(WinnerApplication.getInstance().getContext(), this.message, Toast.LENGTH_SHORT).show();
  }
}
