package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * 登录后风险测评提示的“确定”：打开风险承受能力评测页（1-21-4-27-1）。
 */
final class LimitPageListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LimitPageListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.openLimitPage();
    }
}
