/*
 * OK handler for a warning dialog on the merge screen. It builds a confirmation text with a fund
 * merge heading followed by the code, the fund name box and the merge amount box, each on its own
 * line. It shows that text through showConfirmDialog and then dismisses the warning.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

final class StructuredFundWarningOkListener implements View.OnClickListener {
    final FundMergeActivity activity;
    final AlertDialog dialog;

    StructuredFundWarningOkListener(FundMergeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showConfirmDialog("基金合并\n基金代码:" + this.activity.getFundCode() + "\n基金名称:" + this.activity.fundNameEdit.getText().toString() + "\n基金合并数量:" + this.activity.amountEdit.getText().toString(), this.activity);
        this.dialog.dismiss();
    }
}
