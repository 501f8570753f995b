/*
 * Click listener that opens one fixed page id from TradeAbstractActivity, whichever view was
 * clicked, since the view id is not inspected.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class TradeActivityHelpClickListener implements View.OnClickListener {
    final TradeAbstractActivity activity;

    TradeActivityHelpClickListener(TradeAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.navigate(activity, "1-21-10");
    }
}
