/*
 * Rejects letters in the activity's amount field: when the text holds a Latin letter, it shows a
 * toast and empties the field.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;
import android.text.TextWatcher;

final class DigitsOnlyTextWatcher implements TextWatcher {
    final FundPanHouZhuanHuanActivity activity;
    boolean updating;

    DigitsOnlyTextWatcher(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
        this.updating = false;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Matches text with any Latin letter, e.g. "12ab3" or "a1b".
        if (text != null && text.toString().matches("(?is).*[a-z].*")) {
            // The setText calls below re-enter onTextChanged; updating stops the nested call for
            // the shortened text, and the final setText("") reaches the else branch and clears
            // updating again.
            if (this.updating) {
                return;
            }

            this.updating = true;
            // Example: pasting "12ab" in one change gives count 4, so the field briefly holds
            // "12a" before it is emptied.
            this.activity.amountEdit.setText(count == 1 ? "" : text.subSequence(0, count - 1));
            Editable editable = this.activity.amountEdit.getText();
            this.activity.amountEdit.setSelection(editable.length());
            this.activity.showToast("请输入数字!");
            this.activity.amountEdit.setText("");
        } else {
            this.updating = false;
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
