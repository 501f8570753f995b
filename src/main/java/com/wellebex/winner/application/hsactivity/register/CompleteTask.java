package com.wellebex.winner.application.hsactivity.register;

/**
 * A request of the registration page has finished: its waiting dialog goes (UI thread).
 */
final class CompleteTask implements Runnable {
  final ActivityHandler handler;

  CompleteTask(ActivityHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    this.handler.activity.dismissProgressDialog();
  }
}
