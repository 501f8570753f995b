package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.hkdc.EntrustCancelRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * Cancels the order on the row chosen by HKWithdrawClickListener. The query cursor must already
 * point at that row.
 */
final class HKWithdrawConfirmListener implements DialogInterface.OnClickListener {
    final HKWithdrawActivity activity;

    HKWithdrawConfirmListener(HKWithdrawActivity paramHKWithdrawActivity) {
        this.activity = paramHKWithdrawActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // only the positive button (-1) triggers the cancel request
        if (paramInt != DialogInterface.BUTTON_POSITIVE)
            return;
        String entrustNo = this.activity.response.getString("entrust_no");
        // A null or blank entrust number stops here with a toast, before setCancelRequestId runs or any
        // request is sent.
        if ((entrustNo == null) || (entrustNo.trim().length() <= 0)) {
            this.activity.showToast("数据错误！缺少委托号");
            return;
        }
        HKWithdrawActivity.setCancelRequestId(this.activity);
        EntrustCancelRequest cancelRequest = new EntrustCancelRequest();
        cancelRequest.setExchangeType("G");
        cancelRequest.setEntrustNo(entrustNo);
        TradeRequests.sendRequest(cancelRequest, this.activity.requestCallback);
    }
}
