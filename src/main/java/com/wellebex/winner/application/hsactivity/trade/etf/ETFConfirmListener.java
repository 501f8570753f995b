package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * OK of the order confirmation: sends the order that was confirmed.
 */
final class ETFConfirmListener implements DialogInterface.OnClickListener {
    final ETFMainActivity activity;
    final RequestPacket request;

    ETFConfirmListener(ETFMainActivity activity, RequestPacket request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendRequest(request);
    }
}
