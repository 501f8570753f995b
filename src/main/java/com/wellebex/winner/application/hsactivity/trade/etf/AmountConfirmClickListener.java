/*
 * Handles the OK button of the amount dialog that WithdrawClickListener opens for business types 4
 * and 5. It checks the typed amount against the row's cancellable amount and closes the dialog. It
 * then sends a partial withdraw through TradeRequests, using the row's entrust and exchange
 * fields, and activity.requestCallback receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberParser;

final class AmountConfirmClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final String amountText;
    final WithdrawClickListener outerListener;
    final int businessType;

    AmountConfirmClickListener(WithdrawClickListener outer, String str, AlertDialog alertDialog, int type) {
        outerListener = outer;
        amountText = str;
        this.dialog = alertDialog;
        this.businessType = type;
    }

    @Override
    public final void onClick(View v) {
        // Re-selects this dialog's row, because response may have been moved or replaced while the
        // dialog was open.
        outerListener.activity.response.setRowIndex(outerListener.activity.cancelTag);
        long entrustAmount = NumberParser.parseLongOr(outerListener.activity.entrustNumEdit.getText().toString().trim(), 0);
        // Upper bound for the typed amount, taken from the entrust_amount text that the dialog
        // shows.
        long canCancelAmount = NumberParser.parseLongOr(amountText, 1);
        // The typed amount must lie in 1..canCancelAmount: with amountText "300", entries 1 to 300
        // pass, while 0 or 301 show the toast. Returning before dismiss keeps the dialog open for
        // another try.
        if (entrustAmount <= 0 || entrustAmount > canCancelAmount) {
            outerListener.activity.showToast("委托数量有误，请重新输入");
            return;
        }
        this.dialog.dismiss();
        String entrustNo = outerListener.activity.response.getString("entrust_no");
        // Both the type and a non-blank entrust number are needed; otherwise the missing-number
        // toast shows after the dialog has already closed.
        if ((businessType == 4 || businessType == 5)
                && (entrustNo != null && entrustNo.trim().length() > 0)) {
            outerListener.activity.showProgressDialog();
            String exchangeType = outerListener.activity.response.getString("exchange_type");
            if (businessType == 4) {
                TradeRequests.submitCompanyWithdraw(outerListener.activity.requestCallback, entrustAmount, exchangeType,
                            entrustNo, outerListener.activity.response);
            } else if (businessType == 5) {
                TradeRequests.submitStatusWithdraw(outerListener.activity.requestCallback, entrustAmount, exchangeType, entrustNo,
                            outerListener.activity.response);
            }
        } else {
            outerListener.activity.showToast("数据错误！缺少委托号");
        }

    }
}
