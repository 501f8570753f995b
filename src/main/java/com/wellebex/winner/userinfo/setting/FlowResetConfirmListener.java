/*
 * Carries out a confirmed traffic reset. It flushes ConnectionManager's queues, zeroes the stored
 * history total and records the reset time. It then shows the zeroed totals and the new time on
 * QueryFlowActivity's views and toasts success.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

final class FlowResetConfirmListener implements DialogInterface.OnClickListener {
    final FlowResetClickListener owner;

    FlowResetConfirmListener(FlowResetClickListener flowResetClickListener) {
        this.owner = flowResetClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConnectionManager.flushQueues();
        // Stored as the string "0" because the settings store takes string values.
        WinnerApplication.getInstance().getSettingsStore().putValue("flow_history", "0");
        // One time string is both saved as "flow_reset_time" and shown on TV_pre_time, so the
        // screen matches what is stored.
        String resetTime = StringUtils.getCurrentTime();
        WinnerApplication.getInstance().getSettingsStore().putValue("flow_reset_time", resetTime);
        ((TextView) this.owner.activity.findViewById(R.id.TV_current_flow)).setText("0KB");
        ((TextView) this.owner.activity.findViewById(R.id.TV_history_flow)).setText("0KB");
        ((TextView) this.owner.activity.findViewById(R.id.TV_pre_time)).setText(resetTime);
        Toast.makeText(this.owner.activity.getApplicationContext(), "流量重置成功", Toast.LENGTH_SHORT).show();
    }
}
