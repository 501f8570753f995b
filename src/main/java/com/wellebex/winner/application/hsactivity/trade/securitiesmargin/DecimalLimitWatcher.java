/*
 * Trims typed decimal input after each change; the two other callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.text.Editable;
import android.text.TextWatcher;

final class DecimalLimitWatcher implements TextWatcher {
    final CreditChangeActivity activity;

    DecimalLimitWatcher(CreditChangeActivity paramCreditChangeActivity) {
        this.activity = paramCreditChangeActivity;
    }

    // Keeps at most two digits after the decimal point.
    @Override
    public final void afterTextChanged(Editable paramEditable) {
        String str = paramEditable.toString();
        int i = str.indexOf(".");
        // A missing point (index -1) or a leading point (index 0) leaves the text unchanged.
        if (i <= 0) {
            return;
        }
        if (str.length() - i - 1 > 2) {
            // Deletes one character, the third digit after the point: for "12.345", i is 2, 6 - 2
            // - 1 = 3 exceeds 2, so delete(5, 6) leaves "12.34".
            paramEditable.delete(i + 3, i + 4);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
