/*
 * Acts on the risk flag in a fund business reply. A flag of "1" goes straight to onSubmitDone, and
 * "0" asks the user to accept a risk-level mismatch through RiskConfirmListener. An empty flag
 * shows the reply's error info instead.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.text.TextUtils;

import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskChecker;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedInvestEntrustView;

final class RiskCheckRunnable implements Runnable {
    final FundFixedUnInvestSettingActivity activity;
    final FundBusinessRequest response;

    RiskCheckRunnable(final FundFixedUnInvestSettingActivity activity, final FundBusinessRequest response) {
        super();
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        final String riskFlag = this.response.getRiskFlag();
        if (!TextUtils.isEmpty(riskFlag)) {
            if (riskFlag.equals("1")) {
                this.activity.onSubmitDone();
                return;
            }
            // The dialog text sets the product's level from entrustView against the client's level
            // from FundRiskChecker. Any non-empty flag other than "1" or "0" does nothing.
            if (riskFlag.equals("0")) {
                StringUtils.showActionDialog(this.activity, "您的风险评测等级与产品不符", "本产品要求[" + this.activity.entrustView.riskLevelName + "]风险承受能力，但\t您为[" + FundRiskChecker.getClientRiskLevelName() + "]。您是否确定要继续购买？", "继续添加", new RiskConfirmListener(this));
            }
        } else {
            this.activity.showToast(this.response.getErrorInfo());
        }
    }
}
