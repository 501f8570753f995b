/*
 * Handles the entrust page's two submit buttons and decides which check or dialog runs before an
 * order is sent. trade_submit first calls protectedView, then stops unless the main entrust view
 * reports valid input; trade_submit_ex only refreshes the main view. When the app_type preference
 * equals "sczq", checkOpenAccount gates the agreement-signing or risk-test dialogs. In all other
 * cases checkEtcContract chooses between a confirmation path and a direct doSubmit.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCSubEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.OtcSecuBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteBuyEntrustView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

final class EntrustPageSubmitClickListener implements View.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageSubmitClickListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trade_submit) {
            page.protectedView(view);
            if (page.entrustMainView.isValid()) {
                if ("sczq".equals(WinnerApplication2.getInstance().getPreferences().getString("app_type"))) {
                    if (WinnerTradeEntrustPage.checkOpenAccount(page)) {
                        if ("sczq".equals(WinnerApplication2.getInstance().getPreferences().getString("app_type"))) {
                            // A risk level of "10" or more, such as "12", leads to agreement
                            // signing. An empty level, or one below 10 such as "3", leads to the
                            // risk-test dialog.
                            String str = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getCorpRiskLevel();
                            if (!(StringUtils.isEmpty(str)) && Integer.valueOf(str).intValue() >= 10) {
                                WinnerTradeEntrustPage.showAgreementSign(page);
                            } else {
                                WinnerTradeEntrustPage.showRiskTestDialog(page);
                            }
                        }
                    } else if (WinnerTradeEntrustPage.checkEtcContract(page)) {
                        WinnerTradeEntrustPage.confirmEntrust(page);
                    } else {
                        page.doSubmit();
                    }
                } else if (WinnerTradeEntrustPage.checkEtcContract(page)) {
                    // For these five view types the order goes through a match step instead of a
                    // direct confirmation. A FundOrderInfo is built from the constant 2, the code
                    // field and the prodta_no field, kept on the page, and passed to
                    // entrustHelper.startMatch.
                    if ((page.entrustMainView instanceof FundOTCEntrustView) || (page.entrustMainView
                            instanceof FundOTCSubEntrustView) || (page.entrustMainView instanceof OtcSecuBuyEntrustView)
                            || (page.entrustMainView instanceof ThridMarketBuyEntrustView) || (page.entrustMainView instanceof ThridMarketDefiniteBuyEntrustView)) {
                        page.fundOrderInfo = new FundOrderInfo(2, page.entrustMainView.getText(EntrustField.code),
                                page.entrustMainView.getText(EntrustField.prodta_no));
                        page.entrustHelper.startMatch(page.fundOrderInfo);
                    } else {
                        WinnerTradeEntrustPage.confirmEntrust(page);
                    }
                } else {
                    // When checkEtcContract is false, confirmEntrust is skipped and the order goes
                    // straight to doSubmit.
                    page.doSubmit();
                }
            }
        } else if (id == R.id.trade_submit_ex) {
            page.refreshMainView();
        }
    }
}
