/*
 * Opens a confirmation dialog for cancelling one reservation. Confirming hands this listener's
 * date to CancelReserveConfirmListener, which sends the cancel request, while the negative button
 * only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.trades.R;

final class CancelReserveClickListener implements View.OnClickListener {
    final ReserveWithdrawActivity activity;
    /**
     * Date of the row this listener belongs to, with its dashes removed by ReserveListAdapter.
     */
    String date;

    public CancelReserveClickListener(ReserveWithdrawActivity reserveWithdrawActivity, String date) {
        this.activity = reserveWithdrawActivity;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(this.activity).setTitle("\u9884\u7ea6\u53d6\u6d88").setMessage("\u662f\u5426\u53d6\u6d88\u6b64\u9884\u7ea6?").setPositiveButton(R.string.button_confirm, new CancelReserveConfirmListener(this)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
    }
}
