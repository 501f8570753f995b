package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * Fills the product spinner from a code list (a 7700 reply or the session's cached list) on the UI
 * thread, then refreshes the form for the selected product.
 */
final class UpdatePacketRunnable implements Runnable {
    final XinKaiHuiGouActivity activity;
    final RequestPacket packet;

    UpdatePacketRunnable(XinKaiHuiGouActivity xinKaiHuiGouActivity, RequestPacket requestPacket) {
        this.activity = xinKaiHuiGouActivity;
        this.packet = requestPacket;
    }

    @Override
    public final void run() {
        XinKaiHuiGouActivity.access$3800(this.activity, this.packet);
        this.activity.refreshView();
    }
}
