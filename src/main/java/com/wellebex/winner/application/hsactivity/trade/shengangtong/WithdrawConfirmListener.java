/*
 * Acts only on the positive button of the cancel-confirmation dialog. It rereads entrust_no from
 * the activity's current response row and shows a toast if that is blank. Otherwise it prepares
 * the activity and sends a cancel request for exchange type S, reporting to the activity's
 * callback. Any other button does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.hkdc.EntrustCancelRequest;
import com.wellebex.winner.network.TradeRequests;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final SHWithdrawActivity withdrawActivity;

    WithdrawConfirmListener(SHWithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String entrustNo = this.withdrawActivity.response.getString("entrust_no");
            if (entrustNo == null || entrustNo.trim().length() <= 0) {
                this.withdrawActivity.showToast("数据错误！缺少委托号");
                return;
            }
            // This runs only after the entrust number check passes, so a blank number leaves the
            // activity's state untouched.
            SHWithdrawActivity.prepareWithdraw(this.withdrawActivity);
            EntrustCancelRequest request = new EntrustCancelRequest();
            request.setExchangeType("S");
            request.setEntrustNo(entrustNo);
            TradeRequests.sendRequest(request, this.withdrawActivity.requestCallback);
        }
    }
}
