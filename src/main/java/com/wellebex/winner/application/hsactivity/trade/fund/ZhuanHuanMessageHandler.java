package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * Passes the corp_valid_flag from the message bundle to requestSubmitOrder; Bundle.get gives null
 * when the key is absent.
 */
final class ZhuanHuanMessageHandler extends Handler {
    final FundPanHouZhuanHuanActivity activity;

    ZhuanHuanMessageHandler(FundPanHouZhuanHuanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        String string = (String) message.getData().get("corp_valid_flag");
        FundPanHouZhuanHuanActivity.requestSubmitOrder(this.activity, string);
    }
}
