/*
 * AgreementCallback for the entrust page. proceed confirms the entrust directly. proceedWith first
 * clears the page's resumed state through clearResumed, then decides from the string it receives.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.otc.AgreementCallback;
import com.wellebex.winner.tools.StringUtils;

final class EntrustPageOtcListener implements AgreementCallback {
    final WinnerTradeEntrustPage page;

    EntrustPageOtcListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void proceed() {
        WinnerTradeEntrustPage.confirmEntrust(page);
    }

    @Override
    public final void proceedWith(String str) {
        WinnerTradeEntrustPage.clearResumed(page);
        // A non-empty string confirms only when accountChecked is set, and an empty string shows
        // the open-account dialog. A non-empty string with accountChecked false does nothing.
        if (str.length() > 0 && page.accountChecked) {
            WinnerTradeEntrustPage.confirmEntrust(page);
        } else if (StringUtils.isEmpty(str)) {
            WinnerTradeEntrustPage.showOpenAccountDialog(page);
        }
    }
}
