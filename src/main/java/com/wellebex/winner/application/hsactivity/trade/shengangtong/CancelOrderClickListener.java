/*
 * Handles a tap on a row's cancel control: it reads the row index from the view's tag, points the
 * activity's shared response at that row, and asks for confirmation in a dialog that shows the
 * entrust number when there is one.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final SHWithdrawActivity withdrawActivity;

    CancelOrderClickListener(SHWithdrawActivity activity) {
        this.withdrawActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.withdrawActivity.withdrawCount = (Integer) v.getTag();
        // The row must be set before getString, because entrust_no is read from the response's
        // current row, and the confirm listener reads that same row again later.
        this.withdrawActivity.response.setRowIndex(this.withdrawActivity.withdrawCount);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.withdrawActivity);
        alertBuilder.setTitle("提示");
        String entrustNo = this.withdrawActivity.response.getString("entrust_no");
        // A null or blank entrust number, such as "  ", gives the bare question with no number
        // appended.
        String message = (entrustNo == null || entrustNo.trim().length() <= 0) ? "是否撤单?" : "是否撤单? 委托号：" + entrustNo;
        alertBuilder.setMessage(message);
        // both buttons share one listener, which only acts on the positive button
        alertBuilder.setPositiveButton("确定", this.withdrawActivity.getPositiveButtonOnClickListener());
        alertBuilder.setNegativeButton("取消", this.withdrawActivity.getPositiveButtonOnClickListener());
        alertBuilder.show();
    }
}
