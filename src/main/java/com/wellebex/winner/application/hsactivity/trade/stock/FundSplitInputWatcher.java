/*
 * Keeps letters out of the split amount box. Only onTextChanged acts. When the new text holds a
 * letter of either case, it trims the text, moves the cursor to the end, shows a toast asking for
 * digits and finally empties the box.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class FundSplitInputWatcher implements TextWatcher {
    final FundSplitActivity activity;
    boolean isResetting;

    FundSplitInputWatcher(FundSplitActivity activity) {
        this.activity = activity;
        this.isResetting = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // letters are rejected; the flag guards against the re-entrant calls from setText
        if (text != null && text.toString().matches("(?is).*[a-z].*")) {
            if (this.isResetting) {
                return;
            }

            this.isResetting = true;
            EditText amountEdit = this.activity.amountEdit;
            CharSequence trimmed;
            // The kept text is the first count-1 characters. For example, pasting "12a" into an
            // empty box gives count 3 and keeps "12", while a single typed letter gives an empty
            // string.
            if (count == 1) {
                trimmed = "";
            } else {
                trimmed = text.subSequence(0, count - 1);
            }

            amountEdit.setText(trimmed);
            Editable editable = this.activity.amountEdit.getText();
            this.activity.amountEdit.setSelection(editable.length());
            this.activity.showToast("请输入数字!");
            this.activity.amountEdit.setText("");
        } else {
            // Text without letters clears the flag, so the next letter is handled again.
            this.isResetting = false;
        }

    }
}
