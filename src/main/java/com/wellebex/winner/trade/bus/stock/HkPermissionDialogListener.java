/*
 * Dialog button handler that, on the first click only, dismisses the dialog and branches on the
 * app type preference. For an app type ending in "xsdzq" it checks the account's rights for the
 * current stock before sending the page's pending request. For any other app type it shows the buy
 * agreement.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class HkPermissionDialogListener implements DialogInterface.OnClickListener {

    final AbstractTradeStockEntrustPage page;

    boolean handled;

    HkPermissionDialogListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.handled) {
            return;
        }
        this.handled = true;
        dialog.dismiss();

        final String app = WinnerApplication2.getInstance().getPreferences().getString("app_type");
        if (app.endsWith("xsdzq")) {
            // 校验退市整理股票交易权限
            final String rights = WinnerApplication2.getInstance()
                    .getConnectionManager().getAccountInfo().getRightsMap().get(
                            this.page.entrustView.getMarketCode() + "_"
                                    + this.page.entrustView.getCode());
            // Rights are looked up under market code, underscore, stock code; a missing entry or
            // one without "d" re-enables the button, logs the notice and stops without sending.
            if (rights == null || !rights.contains("d")) {
                page.postButtonState(true);
                StringUtils.log(AbstractTradeStockEntrustPage.appContext, "您未开通退市整理股票交易权限，请持本人身份证到开户营业部现场申请开通权限。");
                return;
            }

            AbstractTradeStockEntrustPage.sendPendingRequest(this.page);
        } else {
            this.page.showBuyAgreement();
        }
    }
}
