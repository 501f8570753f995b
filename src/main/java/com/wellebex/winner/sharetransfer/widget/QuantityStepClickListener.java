/*
 * Adds or subtracts 100 from the amount field on the plus and minus buttons, never going below
 * zero, and does nothing until a stock is chosen.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.View;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

/**
 * 数量加减按钮的点击监听器，步长100
 */
final class QuantityStepClickListener implements View.OnClickListener {
    final TransferTradeNormalEntrustView entrustView;

    QuantityStepClickListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    public final void onClick(View v) {
        if (this.entrustView.stockInfo != null) {
            String text = this.entrustView.amountEdit.getText().toString();
            int value = 0;
            try {
                // Unparseable text counts as 0. Minus on "50" gives -50, which is clamped to 0,
                // and plus on empty text gives 100.
                value = StringUtils.parseInt(text, 0);
            } catch (Exception e) {
            }
            if (v.getId() == R.id.number_add_bt) {
                value += 100;
            } else if (v.getId() == R.id.number_reduce_bt) {
                value -= 100;
            }
            if (value < 0) {
                value = 0;
            }
            this.entrustView.amountEdit.setText(String.valueOf(value));
            // Places the cursor after the new digits so that further typing appends to the number.
            this.entrustView.amountEdit.setSelection(this.entrustView.amountEdit.length());
        }
    }
}
