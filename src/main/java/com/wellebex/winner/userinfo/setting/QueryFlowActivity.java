/*
 * Shows traffic figures. initData reads the current queue size from ConnectionManager and the
 * saved flow_history value. It shows the current size and the history total in units of 1024 with
 * a KB suffix, plus the trimmed flow_reset_time text. The finish button is wired to
 * FlowResetClickListener.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 流量查询Activity.
 */
public class QueryFlowActivity extends UserInfoAbstractActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initLayout() {
        setContentView(R.layout.query_flow_layout);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initData() {
        titleTextView.setText("流量查询");
        String currentFlow = ConnectionManager.getQueueSize() / 1024 + "KB";
        // The displayed history includes the live figure: the stored flow_history plus the current
        // queue size, divided by 1024 only after adding.
        String historyFlow = (WinnerApplication2.getInstance().getSettingsStore().getNumber("flow_history")
                + ConnectionManager.getQueueSize()) / 1024 + "KB";
        String preTime = WinnerApplication2.getInstance().getSettingsStore().getString("flow_reset_time").trim();
        TextView currentFlowText = (TextView) findViewById(R.id.TV_current_flow);
        TextView historyFlowText = (TextView) findViewById(R.id.TV_history_flow);
        TextView preTimeText = (TextView) findViewById(R.id.TV_pre_time);
        currentFlowText.setText(currentFlow);
        historyFlowText.setText(historyFlow);
        preTimeText.setText(preTime);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void initListeners() {
        View reset = findViewById(R.id.BT_finish);
        // The reset action uses the same BT_finish id that other screens use for their finish
        // button.
        reset.setOnClickListener(new FlowResetClickListener(this));
    }
}
