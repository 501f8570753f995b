/*
 * When priceEdit loses focus and holds a non-empty numeric value, asks RZDXStockDanbaoActivity to
 * update by calling getActivityTitle.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class DanbaoFocusListener implements View.OnFocusChangeListener {
    final RZDXStockDanbaoActivity activity;

    DanbaoFocusListener(RZDXStockDanbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Editable editableText = this.activity.priceEdit.getEditableText();
        if (!hasFocus) {
            // The first focus loss after isFirstLoad is set is skipped, and then the flag is
            // cleared. For example, the first blur with "100" does nothing, while a later blur
            // with "100" triggers the call.
            if (!this.activity.isFirstLoad && editableText.toString().length() > 0 && StringUtils.isNumeric(editableText.toString())) {
                this.activity.getActivityTitle();
            }
            this.activity.isFirstLoad = false;
        }
    }
}
