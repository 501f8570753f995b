/*
 * Receives the main screen's local broadcasts. It handles two actions. A home-icon jump passes the
 * serialized WebRequest in the icon_home_data extra to SplashAdHandler, and is skipped when that
 * extra is absent. A share transfer opens the page whose id is in the to_activity extra and passes
 * the whole extras bundle along to that page.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.tools.SplashAdHandler;

final class HomeBroadcastReceiver extends BroadcastReceiver
{
  final HsMainActivity activity;

  HomeBroadcastReceiver(HsMainActivity paramHsMainActivity)
  {
    this.activity = paramHsMainActivity;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    HsMainActivity localHsMainActivity = this.activity;
    if(paramIntent.getAction().equals("com.wellebex.hsnet.maidanbao.local.homeiconjump")){
      WebRequest  webRequest = (WebRequest)paramIntent.getSerializableExtra("icon_home_data");
      if(webRequest != null){
        SplashAdHandler.handle(webRequest, localHsMainActivity);
      }
    }else if(paramIntent.getAction().equals("shareTransferMainView")){
      Bundle bundle = paramIntent.getExtras();
      String nextId= bundle.getString("to_activity");
      PageNavigator.getInstance().open(nextId,bundle);
    }

  }
}
