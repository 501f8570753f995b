/*
 * Whenever the watched text contains a letter in either case, blanks the fund merge amount field
 * and asks the user to enter digits.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

final class FundMergeTextWatcher
        implements TextWatcher {
    final FundMergeActivity activity;
    /**
     * Set while this watcher rewrites amountEdit, so a change raised by its own setText calls
     * returns at once. The next letter-free text clears it.
     */
    boolean updating;

    FundMergeTextWatcher(FundMergeActivity activity) {
        this.activity = activity;
        this.updating = false;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if ((s != null) && (s.toString().matches("(?is).*[a-z].*"))) {
            if (this.updating) {
                return;
            }
            this.updating = true;
            // A count of 1 gives an empty string and a count of 3 gives the first two characters
            // of s. After the toast, the field is set to empty.
            CharSequence newStr = count == 1 ? "" : s.subSequence(0, count - 1);
            this.activity.amountEdit.setText(newStr);
            Editable etext = this.activity.amountEdit.getText();
            this.activity.amountEdit.setSelection(etext.length());
            this.activity.showToast("请输入数字!");
            this.activity.amountEdit.setText("");
        } else {
            this.updating = false;
        }
    }
}
