/*
 * Callback given to the custom keyboard that HsMainActivity creates, overriding three of the no-op
 * trade callbacks. Opening a holding goes to its stock block screen. The pause callback starts the
 * add-site screen. A reset collapses the current page, but only when that page is exactly a
 * MyStockView.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trade2.NoOpTradeCallback;
import com.wellebex.winner.userinfo.setting.AddSiteActivity;

final class SoftKeyBoardCallback extends NoOpTradeCallback
{
  final HsMainActivity activity;

  SoftKeyBoardCallback(HsMainActivity paramHsMainActivity)
  {
    this.activity = paramHsMainActivity;
  }

  @Override
  public final void onOpen(Activity paramActivity, Holding haielding)
  {
	  // The activity passed by the keyboard is used here, not the stored one.
	  ActivityNavigator.openStockBlock(paramActivity, haielding);
  }

  @Override
  public final void onPause()
  {
    // Starts the add-site screen from the stored main activity.
    this.activity.startActivity(new Intent(this.activity, AddSiteActivity.class));
  }

  @Override
  public final void onReset()
  {
    // A null current page, or one of any other class, including a MyStockView subclass, is left
    // unchanged.
    if ((PageNavigator.getInstance().getCurrentPage() != null) && 
      (PageNavigator.getInstance().getCurrentPage().getClass() == MyStockView.class))
      ((MyStockView)PageNavigator.getInstance().getCurrentPage()).collapseCurrentPage();
  }
}
