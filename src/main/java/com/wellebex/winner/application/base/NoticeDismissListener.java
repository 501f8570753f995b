/*
 * Restores full window opacity whenever the notice popup is dismissed, undoing the 0.5 alpha that
 * showPopup applied.
 */
package com.wellebex.winner.application.base;

import android.widget.PopupWindow;

final class NoticeDismissListener
  implements PopupWindow.OnDismissListener
{
  final HomeNoticeManager outer;

  NoticeDismissListener(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void onDismiss()
  {
    this.outer.setWindowAlpha(1.0F);
  }
}
