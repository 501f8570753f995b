/*
 * Watches XinKaiHuiGouActivity's amount input. Non-empty text starts a stock info query. Clearing
 * the field copies the selected item's rate from expireYearRateList back into that item and into
 * deadlineRateView.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听数量输入框
 */
final class AmountTextWatcher implements TextWatcher {
    final XinKaiHuiGouActivity activity;

    AmountTextWatcher(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void afterTextChanged(Editable amountText) {

        // Any non-empty text returns right after queryStockInfo, so only an empty field reaches
        // the rate reset below.
        if (amountText.toString() != null && !amountText.toString().equals("")) {
            this.activity.queryStockInfo();
            return;
        }
        // The rate is written into the item before the view reads it back, so the item and the
        // shown text stay in step.
        activity.pinZhongItems[activity.selectedIndex].setDeadlineRate(activity.expireYearRateList
                        .get(activity.selectedIndex));
        activity.deadlineRateView.setText(activity.pinZhongItems[activity.selectedIndex].getDeadlineRate());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
