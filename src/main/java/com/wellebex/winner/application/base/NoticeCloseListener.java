/*
 * Handles the notice's close button. It dismisses the popup, which lets NoticeDismissListener
 * restore the window alpha, and sets HomeConfigView.showHitDialog back to true. When the service
 * cache holds a non-empty new_stock_items list, it also opens a HitDialog on the manager's
 * activity.
 */
package com.wellebex.winner.application.base;

import android.view.View;

import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.newstock.view.HitDialog;

import java.util.ArrayList;

final class NoticeCloseListener
  implements View.OnClickListener
{
  final HomeNoticeManager outer;

  NoticeCloseListener(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.outer.popupWindow.dismiss();
    HomeConfigView.showHitDialog = true;
    Object localObject = WinnerApplication2.getInstance().getServiceManager().getCache().get("new_stock_items");
    if ((localObject != null) && (((ArrayList)localObject).size() > 0))
      new HitDialog(this.outer.activity).show();
  }
}
