/*
 * When a transfer-in account is picked, moves the shared currentAccount cursor to that row, shows
 * its balance with the out-side flag false, and records inPosition, which TransferClickListener
 * compares with outPosition to reject a transfer to the same account.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

/**
 * 转入账户选择监听器，选择后会将账户下拉列表的此项设定为已选状态，同时查询其对应币种的可用资金余额<br>
 * 
 */
final class SlaveAccountSelectListener implements AdapterView.OnItemSelectedListener {
    final MultiBankMasterSlaveActivity activity;

    SlaveAccountSelectListener(MultiBankMasterSlaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.currentAccount.setRowIndex(position);
        activity.showAccountBalance(activity.currentAccount, false);
        activity.inPosition = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
