/*
 * Restrains the balance field as the user types, working in onTextChanged. It cuts digits beyond
 * two decimal places, puts "0" before a bare ".", and drops a leading zero that is not followed by
 * a decimal point. Each correction writes back into balanceEdit and moves the cursor.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    final FundFixedInvestEntrustView view;

    AmountTextWatcher(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "12.345" has its dot at index 2 and 6 - 1 - 2 = 3 digits after it, so it is cut
        // to the first 5 characters, "12.34".
        if ((s.toString().contains(".")) && (s.length() - 1 - s.toString().indexOf(".") > 2)) {
            s = s.toString().subSequence(0, 1 + s.toString().indexOf(".") + 2);
            this.view.balanceEdit.setText(s);
            this.view.balanceEdit.setSelection(s.length());
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            this.view.balanceEdit.setText(s);
            this.view.balanceEdit.setSelection(2);
        }
        // Example: "05" becomes "5" with the cursor at 1, while "0.5" is left alone because its
        // second character is ".".
        if ((s.toString().startsWith("0")) && (s.toString().trim().length() > 1) && (!s.toString().substring(1, 2).equals("."))) {
            this.view.balanceEdit.setText(s.subSequence(1, s.length()));
            this.view.balanceEdit.setSelection(1);
        }
    }
}
