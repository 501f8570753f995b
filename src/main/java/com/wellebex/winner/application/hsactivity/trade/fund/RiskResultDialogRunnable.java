/*
 * Shows the risk assessment result dialog on RiskQuestionResponseHandler's activity, titled
 * "风险测评结果", with the message that handler built from the level name and one confirm button handled
 * by RiskResultDismissListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class RiskResultDialogRunnable implements Runnable {
    final String message;
    final RiskQuestionResponseHandler handler;

    RiskResultDialogRunnable(RiskQuestionResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.handler.activity);
        dialog.setTitle("风险测评结果").setMessage(this.message)
                .setPositiveButton("确定", new RiskResultDismissListener(this))
                .create().show();
    }
}
