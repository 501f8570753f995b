/*
 * Reacts to edits of the fund code field. A complete six-character code starts a code lookup, and
 * any other length clears the dependent fields.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

final class FundMergeCodeWatcher
        implements QueryResultListener {
    final FundMergeActivity activity;

    FundMergeCodeWatcher(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        // A set confirmed flag absorbs exactly one change: the flag is cleared and the new text is
        // not acted on.
        if (this.activity.confirmed) {
            this.activity.confirmed = false;
        } else {
            this.activity.availableAmountEdit.setText("--");
            String currentInput = s.toString();
            // Only a trimmed length of exactly 6 starts a lookup. Shorter or longer input restores
            // the suggestion drop-down to a quarter of the screen height and blanks the name and
            // amount.
            if ((currentInput == null) || (currentInput.trim().length() != 6)) {
                this.activity.fundCodeEdit.setDropDownHeight(WinnerApplication.screenHeight / 4);
                this.activity.fundNameEdit.setText("");
                this.activity.amountEdit.setText("");
            } else {
                FundMergeActivity.markMerged(this.activity);
                // Removing the adapter and setting the drop-down height to zero hide the
                // suggestions while the lookup reply to resultHandler is pending.
                this.activity.fundCodeEdit.setAdapter(null);
                this.activity.fundCodeEdit.setDropDownHeight(0);
                this.activity.resetForm(false);
                this.activity.userToken = "";
                this.activity.showProgressDialog();
                TradeRequests.queryStockCode(this.activity.resultHandler, 4, currentInput);
            }
        }
    }
}
