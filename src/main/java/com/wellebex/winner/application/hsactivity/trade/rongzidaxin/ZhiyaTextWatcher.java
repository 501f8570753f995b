/*
 * Watches priceEdit on RZDXStockZhiyaActivity. Each edit clears priceText, and getActivityTitle
 * runs again once the text is non-empty and numeric and selectedStock is set.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.tools.StringUtils;

final class ZhiyaTextWatcher implements TextWatcher {
    final RZDXStockZhiyaActivity activity;

    ZhiyaTextWatcher(RZDXStockZhiyaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Emptied before the checks, so invalid input or no selected stock leaves priceText blank
        // instead of showing a value from earlier input.
        this.activity.priceText.setText("");
        Editable editableText = this.activity.priceEdit.getEditableText();
        if (editableText.toString().length() > 0 && StringUtils.isNumeric(editableText.toString()) && this.activity.selectedStock != null) {
            this.activity.getActivityTitle();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
