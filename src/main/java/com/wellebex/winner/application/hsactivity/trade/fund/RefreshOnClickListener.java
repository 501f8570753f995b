package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * View click handler that reloads the open-account screen through its static submitOpenAccount.
 */
final class RefreshOnClickListener implements View.OnClickListener {
    final FundOpenAccountActivity activity;

    RefreshOnClickListener(FundOpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FundOpenAccountActivity.submitOpenAccount(this.activity);
    }
}
