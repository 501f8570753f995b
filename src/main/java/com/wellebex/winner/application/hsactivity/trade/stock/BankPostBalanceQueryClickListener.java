/*
 * Validates the bank balance query form and sends the query. The currency code is taken from
 * activity.bankList at the currency spinner position, or left empty when that list is empty. The
 * bank's RiskOption comes from activity.banks at the bank spinner position, and its auth type
 * decides which passwords are required. A missing password produces an alert and stops the query;
 * otherwise a progress dialog is shown and TradeRequests.sendBankBalanceQuery is called with
 * activity.requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;

final class BankPostBalanceQueryClickListener implements View.OnClickListener {
    final BankPostBalanceActivity activity;

    BankPostBalanceQueryClickListener(final BankPostBalanceActivity pBankPostBalanceActivity) {
        this.activity = pBankPostBalanceActivity;
    }

    @Override
    public final void onClick(final View v) {
        String bankPwd = this.activity.bankPwd.getText().toString();
        final String fundPwd = this.activity.securitiesPwd.getText().toString();
        // -1 means no bank is selected, which leads to the bank selection warning at the end.
        final int bankSelectPos = this.activity.bankTypeSpinner.getSelectedItemPosition();
        String moneyType = "";
        int moneySelectPos;
        if (!(this.activity.bankList == null || this.activity.bankList.size() <= 0)) {
            moneySelectPos = this.activity.moneyTypeSpinner.getSelectedItemPosition();
            if (moneySelectPos == -1 && !(this.activity.bankList == null || moneySelectPos <= this.activity.bankList.size() - 1)) {
                this.activity.WaringDialogMessage = "币种选择错误！";
                this.activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
                return;
            } else {
                moneyType = this.activity.bankList.get(moneySelectPos);
            }
        }
        if (bankSelectPos != -1) {
            // Relies on the bank spinner listing banks in the same order as the banks array.
            final RiskOption riskOption = this.activity.banks[bankSelectPos];
            final String bankNo = riskOption.getBankNo();
            final String bankAccount = riskOption.getBankAccount();
            final String defaultFundAccount = WinnerApplication2.getInstance().getTradeCenter().getCurrentSession().getFundAccount();
            // bizType 2 sends the option's stock account; any other bizType, e.g. 1, sends the
            // current session's fund account.
            final String stockAccount = this.activity.bizType == 2 ? riskOption.getStockAccountNo() : defaultFundAccount;
            // moneySelectPos is reused here to hold the auth type, and that value, not the
            // currency position, is what sendBankBalanceQuery receives.
            moneySelectPos = riskOption.getAuthType();
            AlertDialog.Builder builder;
            // Auth type 2 needs the bank password, 1 the fund password, and 3 both; any other
            // value skips the password checks entirely.
            if (moneySelectPos == 2) {
                if (bankPwd == null || bankPwd.equals("")) {
                    // bankPwd is reused as the alert text; the method returns right after, so
                    // nothing is sent.
                    bankPwd = "请输入银行密码！";
                    builder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", null).setTitle("余额查询");
                    builder.setMessage(bankPwd).show();
                    return;
                }
            } else if (moneySelectPos == 1) {
                if (fundPwd == null || fundPwd.equals("")) {
                    bankPwd = "请输入资金密码！";
                    builder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", null).setTitle("余额查询");
                    builder.setMessage(bankPwd).show();
                    return;
                }
            } else if (moneySelectPos == 3) {
                // For type 3 with both fields empty, one combined message is shown instead of two
                // separate ones.
                if ((bankPwd == null || bankPwd.equals("")) && (fundPwd == null || fundPwd.equals(""))) {
                    bankPwd = "请输入银行和资金密码！";
                    builder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", null).setTitle("余额查询");
                    builder.setMessage(bankPwd).show();
                    return;
                } else if (bankPwd == null || bankPwd.equals("")) {
                    bankPwd = "请输入银行密码！";
                    builder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", null).setTitle("余额查询");
                    builder.setMessage(bankPwd).show();
                    return;
                } else if (fundPwd == null || fundPwd.equals("")) {
                    bankPwd = "请输入资金密码！";
                    builder = new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", null).setTitle("余额查询");
                    builder.setMessage(bankPwd).show();
                    return;
                }
            }
            this.activity.showProgressDialog();
            TradeRequests.sendBankBalanceQuery(bankNo, bankPwd, fundPwd, moneyType, this.activity.bizType, this.activity.requestCallback, moneySelectPos, bankAccount, stockAccount);
            return;
        }
        this.activity.WaringDialogMessage = "银行选择错误！";
        this.activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
    }
}
