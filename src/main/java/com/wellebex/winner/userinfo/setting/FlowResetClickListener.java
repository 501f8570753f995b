/*
 * Asks for confirmation before resetting the traffic counters on QueryFlowActivity. A click shows
 * an AlertDialog whose OK button runs FlowResetConfirmListener. Its cancel button has a null
 * listener, so it just closes the dialog.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class FlowResetClickListener implements View.OnClickListener {
    final QueryFlowActivity activity;

    FlowResetClickListener(QueryFlowActivity queryFlowActivity) {
        this.activity = queryFlowActivity;
    }

    @Override
    public final void onClick(View view) {
        // The confirm listener receives this listener, not the activity, and reaches the activity
        // through its activity field.
        new AlertDialog.Builder(this.activity).setTitle("流量重置").setMessage("确定重置流量统计？").setPositiveButton(R.string.dialog_ok_btn_text, new FlowResetConfirmListener(this)).setNegativeButton(R.string.dialog_cancel_btn_text, null).show();
    }
}
