/*
 * When the earlier dialog's positive button is pressed, opens a yes/no prompt. The prompt shows
 * the fund code and name from the activity's response dataset and the display name of the client's
 * risk level from the current session.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.tools.StringUtils;

final class ConfirmRiskDialogListener implements DialogInterface.OnClickListener {
    ConfirmRiskDialogListener(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractSignActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Code and name come from whichever row response points at; FundTagClickListener moves
            // it to the tapped row before the contract dialog opens.
            String fundCode = activity.response.getString("fund_code");
            String fundName = activity.response.getString("fund_name");
            String cliRisk = activity.getWinnerApplication().getConnectionManager().getCurrentSession().getRiskLevel();
            // The session holds the raw risk level, and StringUtils.getRiskLevelName turns it into
            // the text shown in the message.
            String cliRiskStr = StringUtils.getRiskLevelName(cliRisk);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("基金代码:" + fundCode + "\n基金名称：" + fundName + "\n客户风险等级：" + cliRiskStr);
            builder.setPositiveButton("是", activity.dialogClickListener);
            builder.setNegativeButton("否", activity.getPositiveButtonOnClickListener());
            builder.show();
        }
    }
}
