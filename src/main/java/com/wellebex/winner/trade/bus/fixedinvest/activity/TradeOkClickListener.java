/*
 * Validates the fixed-investment form when the trade OK button is clicked, stopping at the first
 * failing check with a toast. It stores the checked values on the activity (fundInfo, settingTag,
 * fundName, lastRationValue, navValue) for SubmitCallback to read later. The checks run in this
 * order: fund loaded, investment allowed, agreement ticked, code, pay day, amount, count limit,
 * dates, amount limit. When all of them pass, it starts a risk check and, unless the session's
 * "is_choice" is "true", also requests fund info.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskChecker;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class TradeOkClickListener implements View.OnClickListener {
    final FundFixedUnInvestSettingActivity activity;

    TradeOkClickListener(final FundFixedUnInvestSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.trade_ok_btn) {
            activity.fundInfo = activity.entrustView.navInfo;
            // An empty or null minBalance means no fund has been loaded into entrustView, so no
            // further check can be made.
            if ("".equals(activity.entrustView.minBalance) || activity.entrustView.minBalance == null) {
                activity.showToast(R.string.nullsuchfund);
                return;
            }
            if ("1".equals(activity.fundInfo.getString("aip_allow"))) {
                final boolean agreementChecked = activity.entrustView.agreementChecked;
                int i = 0;
                if (!agreementChecked) {
                    Toast.makeText(activity, "请阅读风险提示书", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (activity.entrustView.getCode().length() == 0) {
                    activity.showToast("代码不能为空");
                    return;
                }
                // settingTag holds the pay-day text, which must parse to a number from 1 through
                // 28; for example, "0" or "29" is rejected.
                activity.settingTag = activity.entrustView.payDateEdit.getText().toString().trim();
                if (activity.settingTag.length() == 0) {
                    activity.showToast("扣款日期不能为空");
                    return;
                }
                final int payDay = Integer.parseInt(activity.settingTag);
                if (payDay <= 0 || payDay > 28) {
                    activity.showToast("请输入正确的扣款日");
                    return;
                }
                // fundName holds the amount typed in balanceEdit. A second dot, as in "12.5.3", is
                // rejected before the parts are tested for digits, so "100.50" passes as "100" and
                // "50".
                activity.fundName = activity.entrustView.balanceEdit.getText().toString().trim();
                if (activity.fundName.length() != 0) {
                    final String[] split = activity.fundName.split("\\.");
                    if (activity.fundName.indexOf('.') != activity.fundName.lastIndexOf('.')) {
                        activity.showToast("申购金额错误");
                        return;
                    }
                    while (i < split.length) {
                        if (!StringUtils.isNumeric(split[i])) {
                            activity.showToast("申购金额错误");
                            return;
                        }
                        ++i;
                    }
                    // minAmount is used twice. With a minimum of 100, an amount of 50 stops here,
                    // and a visible upper limit of 80 stops further down.
                    final double minAmount = Double.parseDouble(activity.entrustView.minBalance);
                    if (Double.parseDouble(activity.fundName) < minAmount) {
                        activity.showToast("申购金额不能低于最低定投额");
                        return;
                    }
                    activity.lastRationValue = activity.entrustView.countLimitEdit.getText().toString().trim();
                    // The count limit is required only while its row
                    // is shown.
                    if (activity.entrustView.countLimitLayout.getVisibility() == View.VISIBLE && activity.lastRationValue.length() == 0) {
                        activity.showToast("累积次数上限不能为空");
                        return;
                    }
                    // When checkDates returns false, the click ends without any message.
                    if (FundFixedUnInvestSettingActivity.checkDates(activity)) {
                        activity.navValue = activity.entrustView.uplimitPriceEdit.getText().toString().trim();
                        if (activity.navValue.length() == 0 && activity.entrustView.uplimitPriceLayout.getVisibility() == View.VISIBLE) {
                            activity.showToast("金额累积上限不能为空");
                            return;
                        } else {
                            if (activity.entrustView.uplimitPriceLayout.getVisibility() == View.VISIBLE && minAmount > Double.parseDouble(activity.navValue)) {
                                activity.showToast("金额累积上限不能低于最小申购额");
                                return;
                            }
                            final String isChoice = WinnerApplication.getInstance().getConnectionManager().getSession().getParams().get("is_choice");
                            // The risk check always starts; the request is sent directly only when "is_choice" is not "true"
                            new FundRiskChecker(activity, activity.handler).checkRisk();
                            if (isChoice != null && isChoice.equals("true")) {
                                return;
                            }
                            // The request uses the company from fundInfo and the code from
                            // entrustView.
                            FundFixedUnInvestSettingActivity.requestFundInfo(activity, activity.fundInfo.getFundCompany(), activity.entrustView.getCode());
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    activity.showToast("申购金额不能为空");
                    return;
                }
            } else {
                // Reached when aip_allow in the fund info is not "1".
                activity.showToast("该基金不允许定投");
            }
        }
    }
}
