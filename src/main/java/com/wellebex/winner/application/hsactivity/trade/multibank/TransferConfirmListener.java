/*
 * Confirms a master-to-slave transfer by showing the progress dialog, reading the in and out fund
 * accounts from currentAccount, and sending the amount captured when the confirmation dialog was
 * built.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

/**
 * 弹出确认转账对话框后的确定按钮监听器<br>
 * 
 */
final class TransferConfirmListener implements DialogInterface.OnClickListener {
    final String						amount;
    final MultiBankMasterSlaveActivity	activity;

    TransferConfirmListener(MultiBankMasterSlaveActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 显示进度对话框
        activity.showProgressDialog();
        // 构造发送数据包，发送转账请求
        activity.currentAccount.setRowIndex(activity.inPosition);
        String to_fundaccount = activity.currentAccount.getFundAccount();
        // The cursor is shared, so the in account is read and kept first, and then the cursor
        // moves to outPosition to read the sending account.
        activity.currentAccount.setRowIndex(activity.outPosition);
        TradeRequests.sendTransfer(activity.currentAccount.getFundAccount(), to_fundaccount, amount,
                activity.outAccountNo, activity.networkHandler);

    }
}
