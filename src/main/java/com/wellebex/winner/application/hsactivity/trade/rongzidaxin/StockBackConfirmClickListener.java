/*
 * Handles a row's action button on RZDXStockBackActivity. It moves the activity's response to the
 * tapped row and asks the user to confirm, adding the row's entrust_no to the message when it has
 * one.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;

final class StockBackConfirmClickListener implements View.OnClickListener {
    final RZDXStockBackActivity activity;

    StockBackConfirmClickListener(RZDXStockBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean hasEntrustNo;
        // The button's tag must be an Integer row index, or this cast fails. The index is kept in
        // backRequestFlag and also moves the response cursor, so the getString below reads that
        // row.
        this.activity.backRequestFlag = (Integer) view.getTag();
        this.activity.response.setRowIndex(this.activity.backRequestFlag);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String message = "是否" + this.activity.actionLabel + "?";
        String entrustNo = this.activity.response.getString("entrust_no");
        // A null, empty or whitespace-only entrust_no counts as absent, and then the message is
        // just the question.
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            hasEntrustNo = true;
        } else {
            hasEntrustNo = false;
        }
        if (hasEntrustNo) {
            message = message + " 委托号：" + entrustNo;
        }
        builder.setMessage(message);
        builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
