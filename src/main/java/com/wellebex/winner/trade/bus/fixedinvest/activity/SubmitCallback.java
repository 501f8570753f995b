package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.winner.application.hsactivity.trade.fund.FundActionCallback;

/**
 * Sends the values that TradeOkClickListener stored on the activity, so it must run after that
 * click. The fund code is taken from entrustView.
 */
final class SubmitCallback implements  FundActionCallback {
    final FundFixedUnInvestSettingActivity activity;

    SubmitCallback(final FundFixedUnInvestSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void execute() {
        final FundFixedUnInvestSettingActivity activity = this.activity;
        final String fundCode = activity.fundCode;
        FundFixedUnInvestSettingActivity.showConfirm(activity, this.activity.entrustView.getCode(), this.activity.entrustView.navEdit.getText().toString().trim(), this.activity.settingTag, this.activity.fundName, this.activity.startDate, this.activity.endDate, this.activity.navValue, this.activity.lastRationValue);
    }
}
