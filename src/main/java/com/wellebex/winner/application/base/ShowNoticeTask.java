/*
 * Runnable posted 1500 ms after a plain-text notice is set, so the popup shows once the text view
 * is filled.
 */
package com.wellebex.winner.application.base;

final class ShowNoticeTask
  implements Runnable
{
  final HomeNoticeManager outer;

  ShowNoticeTask(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void run()
  {
    HomeNoticeManager.showPopup(this.outer);
  }
}
