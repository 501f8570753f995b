/*
 * Handles a tap on a cancel-order row: the view's Integer tag picks the row in the activity's
 * response, and a confirm dialog is shown that names that row's entrust_no when it has one.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final FundPanHouWithdrawActivity activity;

    CancelOrderClickListener(FundPanHouWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer row index; storing it in statusFlag and moving the response
        // cursor lets the getString calls that follow read this row.
        this.activity.statusFlag = (Integer) view.getTag();
        this.activity.response.setRowIndex(this.activity.statusFlag);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String capital_entrust_no = this.activity.response.getString("entrust_no");
        // A null or blank entrust_no drops the number from the prompt instead of showing an empty
        // one.
        if (capital_entrust_no != null && capital_entrust_no.trim().length() > 0) {
            builder.setMessage("是否撤单? 委托号：" + capital_entrust_no);
        } else {
            builder.setMessage("是否撤单?");
        }

        // Both buttons share the listener from getPositiveButtonOnClickListener, so which button
        // was pressed reaches it only through its which argument.
        builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
