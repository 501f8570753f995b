/*
 * Fills a finance-product row with three fixed labels and three values: the yield read from the
 * field StringUtils picks for mode "2", the start balance, and the risk-level text. The yield is
 * formatted in one of two ways, chosen by the application type from WinnerApplication2. The start
 * balance comes from formatStartBalance, which does not let a formatting exception escape.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListItemView;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

public final class FinanceListItemBinder extends ItemListAdapter<FinanceListItemView> {

    public FinanceListItemBinder(Context context, Class<FinanceListItemView> cls) {
        super(context, cls);
    }

    /**
     * Reads prod_start_balance from whatever row the packet is on, so it must run after
     * setRowIndex. If formatNumber throws, the string from nullToEmpty is returned unchanged.
     */
    private static String formatStartBalance(RequestPacket data) {
        String startBalance = data.getString("prod_start_balance");
        startBalance = StringUtils.nullToEmpty(startBalance);

        try {
            startBalance = StringUtils.formatNumber(startBalance);

        } catch (Exception err) {
            //格式化失败时保留原值
        }

        return startBalance;
    }

    @Override
    public void bindView(BaseListItemView view, RequestPacket data, int pos) {
        if (view != null) {
            if (view instanceof FinanceListItemView) {
                // A null packet or an out-of-range position returns before any label is set.
                if (data == null || pos < 0 || pos >= data.getRowCount()) {
                    return;
                }
                data.setRowIndex(pos);
                FinanceListItemView financeView = (FinanceListItemView) view;
                financeView.setFirstLabel("预期年收益");
                financeView.setSecondLabel("起购金额");
                financeView.setThirdLabel("风险等级");
                financeView.setName(data.getString("prod_abbrname"));
                financeView.setCode(data.getString("prod_code"));
                String valueField = StringUtils.getValueField("2");
                // For app type htzq the raw field value goes through toPercent. Any other type
                // rounds it to the scale StringUtils gives for that field. Both branches append
                // the unit from appendUnit, computed from the raw value here and from the rounded
                // value in the else branch.
                if ("htzq".equals(WinnerApplication2.getInstance().getAppType())) {
                    financeView.setFirstValue(StringUtils.toPercent(data.getString(valueField)) + StringUtils.appendUnit(StringUtils.getValueField("2"), data.getString(valueField)));
                } else {
                    int valueScale = StringUtils.getScale(valueField);
                    String temp = NumberFormatter.formatScale(data.getString(valueField), valueScale);
                    financeView.setFirstValue(StringUtils.nullToEmpty(temp) + StringUtils.appendUnit(StringUtils.getValueField("2"), temp));
                }
                financeView.setSecondValue(formatStartBalance(data));
                financeView.setThirdValue(StringUtils.getRiskLevelText(data.getString("prod_risk_level")));
            }
        }
    }

}
