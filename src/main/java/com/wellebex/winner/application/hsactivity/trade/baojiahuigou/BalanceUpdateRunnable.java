/*
 * Puts a funds query packet onto XinKaiHuiGouActivity's views. The first row fills enable quota
 * and usable money, and a packet with no result set or no rows shows a placeholder instead.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * 更新资金信息
 */
final class BalanceUpdateRunnable implements Runnable {
    final RequestPacket packet;
    final XinKaiHuiGouActivity activity;

    BalanceUpdateRunnable(XinKaiHuiGouActivity xinKaiHuiGouActivity,
                          RequestPacket requestPacket) {
        this.activity = xinKaiHuiGouActivity;
        this.packet = requestPacket;
    }

    @Override
    public final void run() {
        // With no result set or zero rows, the code shows a toast and sets only usable money to
        // "--". The enable quota view keeps its previous text.
        if (this.packet.getRawResultSet() == null || this.packet.getRowCount() == 0) {
            this.activity.showToast("无资金信息");
            this.activity.usableMoneyView.setText("--");
        } else if (this.packet.getRowCount() > 0) {
            // The cursor must sit on row 0 before getString reads enable_quota and enable_balance.
            this.packet.setRowIndex(0);
            this.activity.enableQuotaView
                    .setText(this.packet.getString("enable_quota"));
            this.activity.usableMoneyView.setText(this.packet
                    .getString("enable_balance"));
        } else {
            this.activity.usableMoneyView.setText("--");
        }
    }
}
