/*
 * Check box handler for BjhgEarlyPurchaseActivity. Checking it copies the entrust money view into
 * the amount input, and unchecking it clears the input.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.CompoundButton;

/**
 * 勾选时将委托金额复制到委托数量输入框
 *
 */
final class CopyBalanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BjhgEarlyPurchaseActivity activity;

    CopyBalanceCheckListener(BjhgEarlyPurchaseActivity bjhgEarlyPurchaseActivity) {
        this.activity = bjhgEarlyPurchaseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        if (isChecked) {
            // This copies the text shown at this moment; later changes to entrustMoneyView are not
            // picked up until the box is toggled again.
            this.activity.amountInput.setText(this.activity.entrustMoneyView.getText());
        } else {
            this.activity.amountInput.setText("");
        }
    }
}
