/*
 * Reacts to code box text changes on the split screen. If queryInProgress is set, this single
 * change is consumed and the flag is cleared. Otherwise the available amount is reset to "--". A
 * trimmed code of exactly six characters clears the drop-down, the form and shareholderAccount,
 * then sends TradeRequests.queryCode with argument 4 behind a progress dialog. Any other length
 * restores the drop-down height and clears the name and amount boxes.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

final class FundSplitCodeListener implements QueryResultListener {
    final FundSplitActivity activity;

    FundSplitCodeListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text) {
        if (this.activity.queryInProgress) {
            this.activity.queryInProgress = false;
        } else {
            this.activity.availableAmountEdit.setText("--");
            String code = text.toString();
            if (code != null && code.trim().length() == 6) {
                FundSplitActivity.markConfirmed(this.activity);
                this.activity.fundCodeEdit.setAdapter(null);
                this.activity.fundCodeEdit.setDropDownHeight(0);
                this.activity.resetFields(false);
                this.activity.shareholderAccount = "";
                this.activity.showProgressDialog();
                TradeRequests.queryCode(this.activity.handler, 4, code);
            } else {
                this.activity.fundCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
                this.activity.fundNameEdit.setText("");
                this.activity.amountEdit.setText("");
            }

        }
    }
}
