package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

/**
 * 提前购回列表行按钮的消息：行上的按钮把行号和操作类型放进消息，交给页面处理。
 */
final class EarlyPurchaseHandler extends Handler {
    final TiQianGouHuiActivity activity;

    EarlyPurchaseHandler(TiQianGouHuiActivity tiQianGouHuiActivity) {
        this.activity = tiQianGouHuiActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activity.handleOperation(msg);
    }
}
