/*
 * Handles the lock screen's two buttons. Unlock compares the typed text with the stored account
 * password. On a match it sends a request, clears the account's locked flag, navigates to the
 * screen named by the intent's "id" extra if present, and finishes. On a mismatch it shows a toast
 * and clears the field. Logout asks for confirmation and hands off to LogoutConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class UnlockClickListener implements View.OnClickListener {
    final LockActivity activity;

    UnlockClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.unlock_btn) {
            // With no account the session is treated as invalid, so the user is only told to log
            // out and nothing else changes.
            if (this.activity.accountInfo == null) {
                Toast.makeText(this.activity, "当前会话失效,请注销后重新登录!", Toast.LENGTH_LONG).show();
            } else if (this.activity.accountInfo.getPassword().equals(this.activity.passwordEdit.getText().toString())) {
                TradeRequests.sendRequestResult(new RequestPacket(104, 233), new Handler());
                this.activity.accountInfo.setLocked(false);
                Intent intent = this.activity.getIntent();
                if (intent != null) {
                    String id2 = intent.getStringExtra("id");
                    if (id2 != null) {
                        ActivityJumper.navigate(this.activity, id2, intent);
                    }
                }
                // finish() runs whether or not an id extra was found, so the lock screen closes on
                // every correct password.
                this.activity.finish();
            } else {
                StringUtils.showToast("密码错误，请重新输入");
                this.activity.passwordEdit.setText("");
            }
        } else if (id == R.id.logout_btn) {
            new AlertDialog.Builder(this.activity).setTitle("提示").setMessage("确认是否注销").setNegativeButton("取消", null).setPositiveButton("确认", new LogoutConfirmListener(this)).create().show();
        }
    }
}
