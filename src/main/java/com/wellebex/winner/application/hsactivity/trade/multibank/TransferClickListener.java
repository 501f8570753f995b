/*
 * Validates the transfer form in order: distinct accounts, a non-empty amount, a number that
 * StringUtils accepts, then at least 0.01. The first failure sets WaringDialogMessage and shows
 * the warning dialog, and only input that passes every check reaches confirmTransfer.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

/**
 * 确定转账监听器，检查其他格式是否正确，如果不正确，则给予错误提示<br>
 * 
 */
final class TransferClickListener implements View.OnClickListener {
    final MultiBankMasterSlaveActivity activity;

    TransferClickListener(MultiBankMasterSlaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 出入账户为同一个号，提示错误
        if (activity.inPosition == activity.outPosition) {
            // Both positions index rows of the same currentAccount data, so equal values mean the
            // same account.
            activity.WaringDialogMessage = "转账账户不能是同一个";
        }
        else {
            String amount = activity.amountEdit.getText().toString();// 获取输入的转账金额
            // 判断输入的金额是否为空，如果为空则返回错误提示
            if (TextUtils.isEmpty(amount)) {
                activity.WaringDialogMessage = "转账金额不能为空";
            }
            else if (StringUtils.isInvalidNumber(amount)) {
                activity.WaringDialogMessage = "转账金额非法";
            }
            else {
                // 判断金额为零
                try {
                    // An amount with a dot is compared as a double and one without as a long:
                    // "0.005" gives 0.005 < 0.01 and is rejected, "0" parses to 0 and is rejected,
                    // while "0.5" and "100" pass.
                    if ((amount.indexOf(".") != -1 && Double.valueOf(Double.parseDouble(amount)) < 0.01)
                            || (amount.indexOf(".") == -1 && Long.parseLong(amount) == 0)) {
                        // 转账金额不能小于0.01元
                        activity.WaringDialogMessage = "转账金额不能小于0.01元";
                        activity.showWarningDialog();
                        return;
                    }
                }
                catch (NumberFormatException e) {
                    // 转账金额格式不正确
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    // A whole number outside the long range, such as twenty nines, throws here if
                    // isInvalidNumber let it through.
                    activity.WaringDialogMessage = "转账金额不正确！";
                    activity.showWarningDialog();
                    return;
                }
                activity.confirmTransfer(amount);
                return;
            }
        }
        // 默认显示错误提示
        activity.showWarningDialog();
    }
}
