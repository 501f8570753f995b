/*
 * Handles responses for HomeFunctionButtons and dispatches on the response status. Status 200
 * turns the response into a login account through the owner, installs it on the connection manager
 * and requests that account's data. Status 2306 reads a value from the payload, builds an
 * encrypted content parameter, and has the owner open a web page. Messages without a
 * ResponseMessage, and all other statuses, are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AesCipherUtil;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.tools.RefreshListener;

final class HomeFunctionButtonsHandler extends ResponseHandler {
    final HomeFunctionButtons owner;

    HomeFunctionButtonsHandler(HomeFunctionButtons owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessageReceived(Message message) {
        if (message.obj == null) {
            return;
        }
        if (message.obj instanceof ResponseMessage) {
            ResponseMessage response = (ResponseMessage) message.obj;
            Object obj = null;
            switch (response.getStatus()) {
                case 200:
                    // When createLoginAccount returns null, processing stops here, so no account
                    // is installed and nothing is requested.
                    AccountInfo newAccount = this.owner.createLoginAccount(response);
                    if (newAccount == null) {
                        return;
                    }
                    WinnerApplication2.getInstance().getConnectionManager().setAccount(newAccount);
                    int margin_guarantee_submit = WinnerApplication2.getInstance().getPreferences().getInt("margin_guarantee_submit");
                    // For any margin_guarantee_submit value other than 0 or 4, the current account
                    // gets an empty AccountInfo as its parent.
                    if (!(margin_guarantee_submit == 0 || margin_guarantee_submit == 4)) {
                        WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().setParent(new AccountInfo());
                    }
                    TradeHelper.registerListener((RefreshListener) null);
                    TradeRequests.sendAccountRequest(newAccount.getFundAccount(), "2", true);
                    return;
                case 2306:
                    StockMinuteHistoryReport report = new StockMinuteHistoryReport(response.getPayload());
                    // The sid sent as the last field is the report's value written as decimal
                    // text.
                    String sid = String.valueOf(report.getValue());
                    // owner.pendingFlag picks the configured URL: service_im_url when it is set,
                    // account_analyse_url otherwise.
                    String homeaffiche_url = WinnerApplication2.getInstance().getQuoteIndexItems().getUrl(this.owner.pendingFlag ? "service_im_url" : "account_analyse_url");
                    String str = "htqfapp,101,";
                    // obj stays null when there is no current account, and string concatenation
                    // then writes null in the account field.
                    if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() != null) {
                        obj = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount();
                    }
                    // Fields are joined by commas: a fixed two-field prefix, the fund account,
                    // user_telephone only when it differs from the cached telephone (otherwise
                    // null), then sid.
                    String str2 = ((str + obj + ",") + (WinnerApplication2.getInstance().getSettingsStore().getCachedTelephone().equals(WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone")) ? null : WinnerApplication2.getInstance().getSettingsStore().getString("user_telephone"))) + "," + sid;
                    // The encrypted text is trimmed and appended as the content query parameter;
                    // if encryption throws, the base URL is opened without it.
                    try {
                        homeaffiche_url = homeaffiche_url + ("?content=" + new AesCipherUtil("AES_KEY_16_CHARS").encrypt(str2).trim());
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    this.owner.openWebPage(homeaffiche_url, this.owner.titleName, Boolean.valueOf(false));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
