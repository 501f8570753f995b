/*
 * Posted to the view's queue once the available balance arrives, this fills the upper-limit amount
 * field. It uses the "max_ration_balance" extra from the hosting activity's intent when funcId is
 * "1-21-54-2", and the fetched enableBalance otherwise.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedUnInvestSettingActivity;

final class BalanceFillTask implements Runnable {
    final FundFixedInvestEntrustView view;

    BalanceFillTask(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void run() {
        if (( this.view.funcId != null) && ( this.view.funcId.equals("1-21-54-2"))) {
            // In this branch the view's context must be a FundFixedUnInvestSettingActivity, or the
            // cast throws.
            this.view.uplimitPriceEdit.setText(((FundFixedUnInvestSettingActivity) this.view.getContext()).getIntent().getStringExtra("max_ration_balance"));
        } else {
            this.view.uplimitPriceEdit.setText(this.view.enableBalance);
        }
    }
}
