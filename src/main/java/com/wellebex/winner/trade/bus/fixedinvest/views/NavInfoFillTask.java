/*
 * Runs on the view's queue after a fund-info reply and stores that reply in the view. If the reply
 * has rows, it fills the name and NAV, records the risk level and minimum balance, prefills the
 * balance, then sends the request whose reply (function 100) sets the start date. An empty or null
 * reply clears the name and shows the no-such-fund message.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedUnInvestSettingActivity;
import com.wellebex.winner.trades.R;

final class NavInfoFillTask implements Runnable {
    final FundFixedInvestEntrustView view;
    final FundInfoResponse navInfo;

    NavInfoFillTask(FundFixedInvestEntrustView entrustView, FundInfoResponse info) {
        view = entrustView;
        navInfo = info;
    }

    public final void run() {
        // Stored even when null or empty, so navInfo always holds the latest reply.
        this.view.navInfo = this.navInfo;
        if ((this.navInfo != null) && (this.navInfo.getRowCount() > 0)) {
            this.view.navInfo.setRowIndex(0);
            String str = this.view.navInfo.getNav();
            String name = this.view.navInfo.getFundName();
            this.view.nameEdit.setText(name);
            this.view.navEdit.setText(str);
            this.view.riskLevelName = this.view.navInfo.getString("ofund_risklevel_name");
            this.view.minBalance = this.view.navInfo.getString("min_timer_balance");

            // For "1-21-54-2" the balance comes from the launching intent's "balance" extra, which
            // needs the context to be a FundFixedUnInvestSettingActivity; otherwise the fund's
            // minimum balance is used.
            if (( this.view.funcId != null) && ( this.view.funcId.equals("1-21-54-2"))) {
                this.view.balanceEdit.setText(((FundFixedUnInvestSettingActivity) this.view.getContext()).getIntent().getStringExtra("balance"));
            } else {
                this.view.balanceEdit.setText(this.view.minBalance);
            }

            // Sent only once a fund has been found, so the start date follows a valid code.
            TradeRequests.sendFundRequest(new RequestPacket(112, 100), this.view.networkListener);
        } else {
            this.view.clearText(this.view.nameEdit);
            this.view.showMessage(R.string.nullsuchfund);
        }
    }
}
