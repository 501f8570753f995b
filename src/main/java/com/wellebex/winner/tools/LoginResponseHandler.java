/*
 * Handles two kinds of trade replies. Function 200 is parsed into account info, saved through the
 * connection manager, given an empty parent account depending on a preference, clears the
 * TradeHelper listener and triggers an account refresh. Function 2306 reads a value from the reply
 * and builds an AES-encrypted content query for a configured URL from the fund account, the phone
 * and that value; other function ids and non-ResponseMessage objects are ignored, and onComplete
 * does nothing.
 */
package com.wellebex.winner.tools;

import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;

final class LoginResponseHandler extends ResponseHandler
{
  @Override
  public final void onMessageReceived(Message msg)
  {
    if (msg.obj == null)
      return;
    if ((msg.obj instanceof ResponseMessage)) {
      ResponseMessage response = (ResponseMessage)msg.obj;
      switch (response.getFunctionId()) {
      case 200:
        // A reply that yields no account ends handling without saving or refreshing anything.
        AccountInfo account = SplashAdHandler.parseAccountInfo(response);
        if (account == null) {
          return;
        }
        WinnerApplication.getInstance().getConnectionManager().saveAccount(account);
        int interval = WinnerApplication.getInstance().getPreferences().getInt("margin_guarantee_submit");
        // Only values other than 0 and 4 attach an empty parent account to the current account.
        if ((interval != 0) && (interval != 4)) {
          WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().setParent(new AccountInfo());
        }
        TradeHelper.registerListener(null);
        TradeRequests.sendAccountRefresh(account.getFundAccount(), "2", true);

        break;
      case 2306:
        StockMinuteHistoryReport report = new StockMinuteHistoryReport(response.getBodyBytes());
        String value = String.valueOf(report.getValue());
        // The static useServiceIm flag picks which configured URL key is looked up.
        String url = WinnerApplication.getInstance().getQuoteIndexItems().getUrl(SplashAdHandler.useServiceIm ? "service_im_url" : "account_analyse_url");
        String fundAccount = null;
        if (WinnerApplication.getInstance().getConnectionManager().getCurrentAccount() != null)
          fundAccount = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getFundAccount();
        // The phone setting is left out as null when it equals the device IMEI.
        String userTelephoneString = WinnerApplication.getInstance().getSettingsStore().getPhoneImei().equals(WinnerApplication.getInstance().getSettingsStore().getConfigValue("user_telephone")) ? null : WinnerApplication.getInstance().getSettingsStore().getConfigValue("user_telephone");
        // Missing parts print as "null", e.g. no current account gives "htqfapp,101,null,..."; the
        // whole text is then encrypted and appended as the content query parameter.
        String rawData = "htqfapp,101," + fundAccount + "," + userTelephoneString + "," + value;
        AesCipherUtil cipherUtil;
        try { cipherUtil = new AesCipherUtil("AES_KEY_16_CHARS");
          String result = cipherUtil.encrypt(rawData).trim();
          String transUrl = "?content=" + result;
          String fullUrl = url + transUrl;
        } catch (Exception e) {
          ThrowableExtension.printStackTrace(e);
        }
        break;
      default:
        break;
      }
    }
  }

  @Override
  public final void onComplete() {  }
}
