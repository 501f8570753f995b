/*
 * Handles a row's operate button on SSCCActivity. It stores the clicked row index in cancelTag,
 * selects that row in response, and opens one of two dialogs. For business types 4 and 5 it opens
 * an amount dialog whose OK goes to AmountConfirmClickListener; for other types it opens a yes/no
 * dialog whose OK goes to CancelDialogConfirmClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class WithdrawClickListener implements View.OnClickListener {
    final SSCCActivity activity;

    WithdrawClickListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int business = Integer.valueOf(activity.businessType);

        if (business == 4 || business == 5) {
            // ETF代办转托管和ETF代办指定交易
            activity.cancelTag = (Integer) v.getTag();
            activity.response.setRowIndex(activity.cancelTag);

            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            final View alertView = View.inflate(activity, R.layout.cancle_etf_entrust, null);
            alertDialog.setView(alertView, 0, 0, 0, 0);

            // The row's entrust_amount is appended to the label from the layout and also passed on
            // as the upper bound for the typed amount.
            String entrustNum = activity.response.getString("entrust_amount");
            activity.canCancelNumView = (TextView) alertView.findViewById(R.id.can_cancel_num);
            activity.canCancelNumView.setText(activity.canCancelNumView.getText() + entrustNum);
            // The edit box is stored on the activity, where AmountConfirmClickListener reads the
            // typed amount.
            activity.entrustNumEdit = (EditText) alertView.findViewById(R.id.entrust_num);
            Button confirm = (Button) alertView.findViewById(R.id.btn_ok);
            confirm.setOnClickListener(new AmountConfirmClickListener(this, entrustNum, alertDialog, business));
            Button cancel = (Button) alertView.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(new AmountCancelClickListener(this, alertDialog));

            alertDialog.show();
            Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams l = alertDialog.getWindow().getAttributes();
            // The dialog is widened to 80% of the display width; for example, a display 1080 px
            // wide gives 864 px.
            l.width = (int) (d.getWidth() * 0.8);
            alertDialog.getWindow().setAttributes(l);
        }else{
            activity.cancelTag = (Integer) v.getTag();
            activity.response.setRowIndex(activity.cancelTag);
            String entrustNo = activity.response.getString("entrust_no");

            String display = "是否撤单?";

            // A blank or null entrust number leaves only the question text.
            if (entrustNo != null && entrustNo.trim().length() > 0) {
                display += " 委托号："+entrustNo;
            }
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            final View alertView = StringUtils.showCustomDialog(activity, alertDialog, R.layout.alert_dialog_default, display, null,
                         false);
            ((Button) alertView.findViewById(R.id.btn_ok))
                    .setOnClickListener(new CancelDialogConfirmClickListener(this, alertDialog));
        }
    }
}
