/*
 * Submit button of TranOTCPriceAcitvity. Once checkInput passes, it shows a confirmation titled
 * "定价卖出" over buildConfirmMessage(false). The submit and cancel listeners are given this listener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class OtcPriceClickListener implements View.OnClickListener {
    final TranOTCPriceAcitvity host;

    OtcPriceClickListener(TranOTCPriceAcitvity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.host.checkInput()) {
            String message = this.host.buildConfirmMessage(false);
            StringUtils.showConfirmDialog(this.host, "定价卖出" + "\n" + message, new OtcPriceSubmitListener(this), new OtcPriceCancelListener(this));
        }
    }
}
