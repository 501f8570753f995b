/*
 * Handles a response on the UI thread by closing the progress dialog and branching on the function
 * id. A transfer reply shows a dialog, clears the amount field and calls refreshAccounts. An
 * account reply replaces currentAccount, rebuilds the transfer-out account list, and fills the
 * currency options and balances from its first row. Any other id only closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.a.c.a.a.k.bank.BankBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/*
* 1、status=9602为查询账户的响应返回代码，该回调函数所完成的工作：向卡号下拉列表申请数据，并填充数据
* 2、status=9603为转账的响应返回代码，该回调函数所完成的工作：提示转账成功
*/
final class TransferResponseRunnable implements Runnable {
    final Message message;
    final MasterSlaveMessageHandler handler;

    TransferResponseRunnable(MasterSlaveMessageHandler masterslavemessagehandler, Message message) {
        this.handler = masterslavemessagehandler;
        this.message = message;
    }

    @Override
    public final void run() {
        this.handler.activity.dismissProgressDialog();
        // message.obj must hold a ResponseMessage, or this cast throws.
        ResponseMessage responsemessage = (ResponseMessage) this.message.obj;
        switch (responsemessage.getFunctionId()) {
        case 9603: 
            (new android.app.AlertDialog.Builder(this.handler.activity)).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle("\u4E3B\u8F85\u8D44\u91D1\u5212\u8F6C")
                    .setMessage("\u8F6C\u8D26\u6210\u529F\uFF01").show();
            this.handler.activity.amountEdit.setText("");
            this.handler.activity.refreshAccounts();
            break;

        case 9602: 
            // The new data replaces the cursor that all selection listeners read, and the adapter
            // is cleared so that its labels come only from this reply.
            this.handler.activity.currentAccount = new BankBalanceRequest(responsemessage.getMessageBody());
            this.handler.activity.outAccountAdapter.clear();
            // With zero rows, the warning dialog is shown and the account list stays empty.
            if (this.handler.activity.currentAccount.getRowCount() == 0) {
                this.handler.activity.WaringDialogMessage = "\u60A8\u6CA1\u6709\u8D26\u53F7\u4FE1\u606F\uFF01\u8BF7\u786E\u8BA4";
                (new android.app.AlertDialog.Builder(this.handler.activity)).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u5173\u95ED", new NoAccountCloseListener(this))
                        .setTitle("\u4E3B\u8F85\u8D44\u91D1\u5212\u8F6C").setMessage(this.handler.activity.WaringDialogMessage).show();
                break;
            }
            this.handler.activity.currentAccount.rewind();
            do {
                // One label is added per row until nextRow reports no more rows; then the adapter
                // is refreshed once and the cursor is reset to row 0 before the currencies and
                // balances are filled.
                if (!this.handler.activity.currentAccount.nextRow()) {
                    this.handler.activity.outAccountAdapter.notifyDataSetChanged();
                    this.handler.activity.currentAccount.setRowIndex(0);
                    this.handler.activity.fillCurrencyOptions(this.handler.activity.currentAccount);
                    this.handler.activity.showBalances(this.handler.activity.currentAccount);
                    break;
                }
                this.handler.activity.outAccountAdapter.add(MultiBankMasterSlaveActivity.formatAccountLabel(this.handler.activity.currentAccount));
            } while (true);
            break;
        }
    }
}
