/*
 * Confirms a full withdraw for rows outside business types 4 and 5. It reads the entrust and
 * exchange fields of response's current row, which WithdrawClickListener selected just before
 * opening the dialog, and submits them with TradeRequests.submitWithdraw.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.network.TradeRequests;

final class CancelDialogConfirmClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final WithdrawClickListener outerListener;

    CancelDialogConfirmClickListener(WithdrawClickListener outer, AlertDialog alertDialog) {
        this.outerListener = outer;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        String entrustNo = outerListener.activity.response.getString("entrust_no");
        Integer.valueOf(outerListener.activity.businessType);
        
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            outerListener.activity.showProgressDialog();
            String exchangeType = outerListener.activity.response.getString("exchange_type");
            TradeRequests.submitWithdraw(outerListener.activity.requestCallback, exchangeType, entrustNo, outerListener.activity.response);
        } else {
            outerListener.activity.showToast("数据错误！缺少委托号");
        }

        // The dialog closes on both paths, after the request is sent or after the toast is shown.
        dialog.dismiss();
    }
}
