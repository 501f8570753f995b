/*
 * Shows a confirmation dialog when a row's cancel control is tapped in LoanWithdrawActivity. The
 * tapped view's tag gives the row index. That index is stored on the activity and applied to its
 * response, and the entrust number is then read from that row for the message.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final LoanWithdrawActivity activity;

    CancelOrderClickListener(LoanWithdrawActivity paramLoanWithdrawActivity) {
        this.activity = paramLoanWithdrawActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // The tag must be an Integer, or the cast throws ClassCastException.
        activity.selectedIndex = (Integer) paramView.getTag();
        activity.response.setRowIndex(activity.selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        String str = activity.response.getString("entrust_no");
        // A null, empty or whitespace-only entrust number falls back to the plain question without
        // a number.
        if ((str != null) && (str.trim().length() > 0)) {
            builder.setMessage("是否撤单? 委托号：" + str);
        } else {
            builder.setMessage("是否撤单?");
        }
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
