/*
 * Refits the autofit text on every text change by calling AutofitHelper.autofit from
 * onTextChanged, while the before and after callbacks do nothing.
 */
package com.wellebex.winner.application.widget.autofittext;

import android.text.Editable;
import android.text.TextWatcher;

final class AutofitTextWatcher implements TextWatcher {
    final AutofitHelper helper;

    AutofitTextWatcher(AutofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        helper.autofit();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
