/*
 * Receives the account and password from the MainActivity event callback, stores them in
 * SplashAdHandler's static fields and, when both are non-empty, sends a login check request with
 * function id 1001 and the stored telephone, whose reply goes to SplashAdHandler.loginHandler.
 */
package com.wellebex.winner.tools;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;

final class UserSaveListener
  implements MainActivity.OnCRHBaseEventListener
{
  @Override
  public final void saveUser(String account, String pass)
  {
    SplashAdHandler.userName = account;
    SplashAdHandler.password = pass;
    // The fields are assigned before this check, so an empty pair still overwrites earlier values.
    if ((StringUtils.isEmpty(SplashAdHandler.userName)) || (StringUtils.isEmpty(SplashAdHandler.password))) {
      return;
    }

    LoginInfoResponse request = new LoginInfoResponse();
    request.setEntrustSafety("1");
    request.setFuncId("1001");
    request.setInputContent("1");
    request.setContentType("0");
    request.setAccountContent(SplashAdHandler.userName);
    request.setPassword(SplashAdHandler.password);
    request.setUserTelephone(WinnerApplication.getInstance().getSettingsStore().getUserTelephone());
    TradeRequests.sendLoginCheck(request, SplashAdHandler.loginHandler);
  }
}
