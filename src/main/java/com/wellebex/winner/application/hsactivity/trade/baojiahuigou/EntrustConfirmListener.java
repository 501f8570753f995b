package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * 新开回购委托确认：发出确认框里显示的委托包（7702），应答由页面的 networkCallback 处理。
 */
final class EntrustConfirmListener implements DialogInterface.OnClickListener {
    final XinKaiHuiGouActivity activity;
    final RequestPacket entrustPacket;

    EntrustConfirmListener(XinKaiHuiGouActivity xinKaiHuiGouActivity, RequestPacket entrustPacket) {
        this.activity = xinKaiHuiGouActivity;
        this.entrustPacket = entrustPacket;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.showProgressDialog();
        TradeRequests.submitRequest(this.entrustPacket, this.activity.networkCallback);
    }
}
