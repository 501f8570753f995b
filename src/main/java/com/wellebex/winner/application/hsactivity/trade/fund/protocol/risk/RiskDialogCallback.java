/*
 * Decides what follows the protocol dialog. cancel just closes it. onConfirm closes it and then
 * either opens FundRiskTipsActivity directly when outMarket is true, or first shows a risk-alert
 * dialog with config text. That dialog's buttons are handled by RiskConfirmClickListener and
 * RiskCancelClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.wellebex.winner.application.hsactivity.trade.stock.FundRiskTipsActivity;
import com.wellebex.winner.tools.DialogHelper;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trades.R;

final class RiskDialogCallback implements RiskDialogActions {
    RiskDialogCallback(ShowProtocolDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    private ShowProtocolDialogRunnable dialogRunnable;

    @Override
    public void cancel() {
        // Reaches the dialog through the disclosure, where ShowProtocolDialogRunnable stores it
        // before showing it.
        dialogRunnable.disclosure.dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialogRunnable.disclosure.dialog.dismiss();

        // Both branches lead to FundRiskTipsActivity with request code 888 and the same extras.
        // The else branch gets there only after the user confirms the risk alert.
        if (dialogRunnable.disclosure.outMarket) {
            Intent intent = new Intent(dialogRunnable.disclosure.activity, FundRiskTipsActivity.class);
            intent.putExtra("stock_code", dialogRunnable.disclosure.fundCode);
            intent.putExtra("fund_company", dialogRunnable.disclosure.fundCompany);
            intent.putExtra("agency_no", dialogRunnable.disclosure.agencyNo);
            intent.putExtra("trans_account", dialogRunnable.disclosure.transAccount);
            intent.putExtra("mutual_risk_url", dialogRunnable.disclosure.riskPdfUrl);
            intent.putExtra("mutual_risk_title", dialogRunnable.disclosure.riskTitle);
            intent.putExtra("outMarket", dialogRunnable.disclosure.outMarket);
            dialogRunnable.disclosure.activity.startActivityForResult(intent, 888);
        } else {
            // Stored on the disclosure so RiskConfirmClickListener can put the same text into the
            // confirmation record.
            dialogRunnable.disclosure.riskText = WinnerApplication2.getInstance().getPreferences().getConfig("public_fund_protocol_risk_alert");
            AlertDialog dialog = new AlertDialog.Builder(dialogRunnable.disclosure.activity, 3).create();
            View contentView = DialogHelper.showDialog(dialogRunnable.disclosure.activity, dialog, R.layout.alert_dialog_default_2, "风险提示", dialogRunnable.disclosure.riskText);
            Button confirmButton = (Button) contentView.findViewById(R.id.btn_ok);
            Button cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
            cancelButton.setText("取消");
            confirmButton.setText("确认");
            confirmButton.setTextColor(0xFFF24957);
            // The listeners are attached after DialogHelper.showDialog returns its content view,
            // and they hold the same dialog instance so they can dismiss it.
            confirmButton.setOnClickListener(new RiskConfirmClickListener(dialogRunnable.disclosure, dialog));
            cancelButton.setOnClickListener(new RiskCancelClickListener(dialogRunnable.disclosure, dialog));
        }
    }
}
