/*
 * Stores the code that StringUtils.extractCode takes from the chosen transfer-in currency label as
 * inAccountNo on the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.StringUtils;

/**
 * 转入币种选择监听器<br>
 * 
 */
final class SlaveCurrencySelectListener implements AdapterView.OnItemSelectedListener {
    final MultiBankMasterSlaveActivity activity;

    SlaveCurrencySelectListener(MultiBankMasterSlaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // TransferConfirmListener does not pass this value; it sends the out-side code in the
        // currency argument.
        activity.inAccountNo = String.valueOf(StringUtils.extractCode(activity.inCurrencyAdapter
                .getItem(position)));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
