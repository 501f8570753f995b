/*
 * Submit button of TranOTCDealActivity. Once checkInput passes, it shows a confirmation dialog
 * titled "成交卖出" above the text from buildConfirmMessage(true). The confirm and cancel listeners
 * are given this listener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class OtcDealClickListener implements View.OnClickListener {
    final TranOTCDealActivity host;

    OtcDealClickListener(TranOTCDealActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.host.checkInput()) {
            String message = this.host.buildConfirmMessage(true);
            StringUtils.showConfirmDialog(this.host, "成交卖出" + "\n" + message, new OtcDealConfirmListener(this), new OtcDealCancelListener(this));
        }
    }
}
