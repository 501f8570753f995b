/*
 * Handles a row's cancel button. It takes the row index from the tapped view's tag and points the
 * activity's response at that row. It then asks for confirmation, naming the entrust number when
 * there is one.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.view.View;

final class HKWithdrawClickListener implements View.OnClickListener {
    final HKWithdrawActivity activity;

    HKWithdrawClickListener(HKWithdrawActivity paramHKWithdrawActivity) {
        this.activity = paramHKWithdrawActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // The tag must be an Integer. Any other type throws ClassCastException, and a null tag
        // throws NullPointerException on unboxing.
        this.activity.selectedIndex = (Integer) paramView.getTag();
        // This row selection stays in place for the confirm listener, which reads entrust_no from
        // the current row.
        this.activity.response.setRowIndex(this.activity.selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String entrustNo = this.activity.response.getString("entrust_no");
        StringBuilder messageBuilder = new StringBuilder("是否撤单?");
        // A blank entrust number such as "  " is left out, leaving only the question.
        if ((entrustNo != null) && (0 < entrustNo.trim().length()))
            messageBuilder.append(" 委托号：" + entrustNo);
        builder.setMessage(messageBuilder.toString());
        builder.setPositiveButton("确定",
                this.activity.getPositiveButtonOnClickListener());
        // the same listener ignores everything but the positive button
        builder.setNegativeButton("取消",
                this.activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
