/*
 * Handles the confirm button of the collect-all dialog by reading the main fund account from the
 * first checked row of accountInfo, then sending one transfer per row in failedPositions from that
 * row's fund account into the main account, without waiting between requests. The progress
 * counters and positionMap it fills on the activity are what the replies are later matched
 * against.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

/**
 * 弹出确认归集对话框后的确定按钮监听器<br>
 * 
 */
final class CollectAllDialogListener implements DialogInterface.OnClickListener {
    final MultiBankFastTransferActivity activity;

    CollectAllDialogListener(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getFirstPosition returns -1 when no row can serve as the main account; then a warning
        // dialog is shown and nothing is sent.
        if (activity.checkAdapter.getFirstPosition() != -1) {
            activity.accountInfo.setRowIndex(activity.checkAdapter.getFirstPosition());
            String basecapitalaccount = activity.accountInfo.getString("fund_account");// 查出主账号
            // 并发发送归集数据
            activity.showProgressDialog();
            // The counters restart on each run; with an empty failedPositions, totalCount is 0 and
            // no request goes out.
            activity.totalCount = activity.failedPositions.size();
            activity.completedCount = 0;
            for (Integer pos : activity.failedPositions) {
                // accountInfo reads through a row cursor, so the index must be set before each
                // group of reads.
                activity.accountInfo.setRowIndex(pos);
                String fundaccount = activity.accountInfo.getString("fund_account");// 资金账号
                String balanceStr = activity.accountInfo.getString("collect_balance");
                String currency = activity.accountInfo.getString("money_type");// 币种
                // 发电子请求转账
                activity.positionMap.put(TradeRequests.sendTransfer(fundaccount, basecapitalaccount, balanceStr,
                        currency, activity.networkHandler), pos);
            }
        }
        else {
            activity.WaringDialogMessage = "主账号不存在!";
            new AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("确定", null)
                    .setTitle("一键汇集")
                    .setMessage(
                            activity.WaringDialogMessage).show();
        }
    }
}
