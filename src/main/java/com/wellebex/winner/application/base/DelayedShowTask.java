/*
 * Runnable that showContent posts with a 1500 ms delay for web notices; showPopup does nothing if
 * the popup is already up.
 */
package com.wellebex.winner.application.base;

final class DelayedShowTask
  implements Runnable
{
  final HomeNoticeManager outer;

  DelayedShowTask(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void run()
  {
    HomeNoticeManager.showPopup(this.outer);
  }
}
