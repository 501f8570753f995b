/*
 * Stores the code that StringUtils.extractCode takes from the chosen transfer-out currency label
 * as outAccountNo, which TransferConfirmListener passes to sendTransfer in the currency argument.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.StringUtils;

/**
 * 主账户币种选择监听器<br>
 * 
 */
final class MasterCurrencySelectListener implements AdapterView.OnItemSelectedListener {
    final MultiBankMasterSlaveActivity activity;

    MasterCurrencySelectListener(MultiBankMasterSlaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The value is read only when a transfer is confirmed, so the last selection made before
        // then is the one used.
        activity.outAccountNo = String.valueOf(StringUtils
                .extractCode(activity.outCurrencyAdapter.getItem(position)));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
