/*
 * Opens the dialog for a new reservation withdrawal. It first calls the activity's submitWithdraw,
 * then inflates the dialog, stores its day spinner on the activity and passes the amount field to
 * WithdrawConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.winner.trades.R;

final class ReserveWithdrawClickListener implements View.OnClickListener {
    final ReserveWithdrawActivity activity;

    ReserveWithdrawClickListener(ReserveWithdrawActivity reserveWithdrawActivity) {
        this.activity = reserveWithdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.submitWithdraw();
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_reserve_withdraw_view, null);
        // The spinner is stored on the activity so that ReserveWithdrawHandler can fill it with
        // valid dates when a 28413 reply arrives, and the confirm listener reads the chosen date
        // from it.
        this.activity.spinner = (Spinner) dialogView.findViewById(R.id.sp_reserve_withdraw_day);
        EditText amountInput = (EditText) dialogView.findViewById(R.id.et_reserve_withdraw_money_amount);
        new AlertDialog.Builder(this.activity).setTitle("\u9884\u7ea6\u53d6\u6b3e").setView(dialogView).setPositiveButton(R.string.button_confirm, new WithdrawConfirmListener(this, amountInput)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
    }
}
