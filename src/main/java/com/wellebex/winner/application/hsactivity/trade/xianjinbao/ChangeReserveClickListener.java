/*
 * Opens the change dialog for one reservation. It shows the reservation date in the dialog's day
 * text and hands the dialog's amount field to ChangeReserveConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

final class ChangeReserveClickListener implements View.OnClickListener {
    final ReserveWithdrawActivity activity;
    /**
     * Dash-free date of the row this listener was built for.
     */
    String date;

    public ChangeReserveClickListener(ReserveWithdrawActivity reserveWithdrawActivity, String date) {
        this.activity = reserveWithdrawActivity;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_reserve_withdraw_change_view, null);
        // The day view is stored on the activity because the confirm listener reads the date back
        // from it, not from this listener's field; each newly opened change dialog replaces it.
        this.activity.statusText = (TextView) dialogView.findViewById(R.id.tv_reserve_withdraw_change_day);
        this.activity.statusText.setText(this.date);
        EditText amountInput = (EditText) dialogView.findViewById(R.id.et_reserve_withdraw_change_money_amount);
        new AlertDialog.Builder(this.activity).setTitle("\u9884\u7ea6\u53d8\u66f4").setView(dialogView).setPositiveButton(R.string.button_confirm, new ChangeReserveConfirmListener(this, amountInput)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
    }
}
