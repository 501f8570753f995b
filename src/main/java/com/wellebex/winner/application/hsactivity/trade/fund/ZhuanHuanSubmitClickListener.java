package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

import com.wellebex.winner.trades.R;

/**
 * Only the submit button triggers validateAndSubmit, so this listener can be set on other views as
 * well.
 */
final class ZhuanHuanSubmitClickListener implements View.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;

    ZhuanHuanSubmitClickListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.submit_button) {
            FundPanHouZhuanHuanActivity.validateAndSubmit(this.activity);
        }

    }
}
