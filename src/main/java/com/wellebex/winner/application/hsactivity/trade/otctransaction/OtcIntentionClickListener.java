/*
 * Submit button of TranOTCIntentionActivity. After checkInput passes, it shows a confirmation
 * titled "意向卖出" over buildConfirmMessage(false). This listener is passed to the submit and cancel
 * listeners.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class OtcIntentionClickListener implements View.OnClickListener {
    final TranOTCIntentionActivity host;

    OtcIntentionClickListener(TranOTCIntentionActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.host.checkInput()) {
            String message = this.host.buildConfirmMessage(false);
            StringUtils.showConfirmDialog(this.host, "意向卖出" + "\n" + message, new OtcIntentionSubmitListener(this), new OtcIntentionCancelListener(this));
        }
    }
}
