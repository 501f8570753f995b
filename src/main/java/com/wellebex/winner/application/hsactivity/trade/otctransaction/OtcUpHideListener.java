package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * "收起" under the function grid: hides the sub menu again.
 */
final class OtcUpHideListener implements View.OnClickListener {
    final OtcHomeActivity host;

    OtcUpHideListener(OtcHomeActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        this.host.subMenu.setVisibility(View.GONE);
    }
}
