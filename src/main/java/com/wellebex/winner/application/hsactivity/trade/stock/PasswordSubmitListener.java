/*
 * Checks the three password fields when submit is clicked. If they pass, it asks for confirmation
 * before ModifyPasswordConfirmListener sends the change.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

final class PasswordSubmitListener implements View.OnClickListener
{
    PasswordSubmitListener(PasswordActivity var1)
    {
        this.activity = var1;
    }

    public final void onClick(View var1)
    {
        String var2 = this.activity.oldPasswordEdit.getText().toString();
        String var3 = this.activity.newPasswordEdit.getText().toString();
        String var4 = this.activity.confirmPasswordEdit.getText().toString();
        String var5;
        String var7;

        // Blank checks run in the order old, new, confirm, so a toast reports only the first empty
        // field.
        if (TextUtils.isEmpty(var2))
        {
            var5 = "请输入旧密码!";
            var7 = var5;
        }
        else if (TextUtils.isEmpty(var3))
        {
            var5 = "请输入新密码!";
            var7 = var5;
        }
        else if (TextUtils.isEmpty(var4))
        {
            var5 = "请输入确认密码!";
            var7 = var5;
        }
        else
        {
            // A mismatch between new and confirm shows a toast and clears all three fields, so the
            // user has to retype them all.
            if (!var3.equals(var4))
            {
                this.activity.showToast("密码输入不一致,请重试!");
                this.activity.oldPasswordEdit.setText("");
                this.activity.newPasswordEdit.setText("");
                this.activity.confirmPasswordEdit.setText("");
                return;
            }

            // A new password equal to the old one is refused the same way. Otherwise a dialog
            // passes confirm, old and new, in that order, to ModifyPasswordConfirmListener.
            if (var3.equals(var2))
            {
                this.activity.showToast("新旧密码不能相同,请重试!");
                this.activity.oldPasswordEdit.setText("");
                this.activity.newPasswordEdit.setText("");
                this.activity.confirmPasswordEdit.setText("");
                return;
            }

            (new AlertDialog.Builder(this.activity)).setTitle("提示").setMessage("是否修改密码").setPositiveButton("确定", new ModifyPasswordConfirmListener(this, var4, var2, var3)).setNegativeButton("返回", new CancelClickListener(this)).show();
            return;
        }

        this.activity.showToast(var7);
    }

    final PasswordActivity activity;
}
