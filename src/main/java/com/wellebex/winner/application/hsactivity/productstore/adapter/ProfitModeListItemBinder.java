/*
 * Fills a FinanceListItemView row whose labels and two values depend on prod_profit_mode. bindView
 * sets labels for modes "0" and "1" and shows that mode's primary field, rounded to its scale,
 * with its unit. The second value comes from formatProfitValue, which switches to the start
 * balance for mode "2". Under the htzq app type the third column is a recoloured risk text view;
 * otherwise it shows the risk-level text.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListItemView;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

public final class ProfitModeListItemBinder extends ItemListAdapter<FinanceListItemView> {

    public ProfitModeListItemBinder(Context context, Class<FinanceListItemView> cls) {
        super(context, cls);
    }

    /**
     * temp may be null, which is treated as a mode other than "2". Mode "2" shows the start
     * balance, kept raw if formatting throws. Any other mode shows the secondary field, rounded to
     * its scale, with its unit.
     */
    private static String formatProfitValue(String temp, RequestPacket data) {
        if ("2".equals(temp)) {
            temp = StringUtils.nullToEmpty(data.getString("prod_start_balance"));

            try {
                temp = StringUtils.formatNumber(temp);

            } catch (Exception err) {
                //格式化失败时保留原值
            }

        } else {
            final String valueField = StringUtils.getSecondaryField(temp);
            final int scale = StringUtils.getScale(valueField);
            final String initialValue = NumberFormatter.formatScale(data.getString(valueField), scale);

            temp = StringUtils.nullToEmpty(initialValue) + StringUtils.appendUnit(valueField, initialValue);
        }

        return temp;
    }

    @Override
    public void bindView(BaseListItemView view, RequestPacket data, int pos) {
        if (view != null) {
            if (view instanceof FinanceListItemView) {
                // A null packet or pos outside 0..rowCount-1 returns before any field is read.
                if (data == null || pos < 0 || pos >= data.getRowCount()) {
                    return;
                }
                data.setRowIndex(pos);
                FinanceListItemView profitView = (FinanceListItemView) view;

                String temp = data.getString("prod_profit_mode");
                // Only modes "0" and "1" set labels. For an empty, null or any other mode, this
                // method leaves the labels the view already had.
                if (!TextUtils.isEmpty(temp)) {
                    if (temp.equals("0")) {
                        profitView.setFirstLabel("单位净值");
                        profitView.setSecondLabel("累计净值");

                    } else if (temp.equals("1")) {
                        profitView.setFirstLabel("七日年化");
                        profitView.setSecondLabel("万份收益");
                    }
                }
                profitView.setName(data.getString("prod_abbrname"));
                profitView.setCode(data.getString("prod_code"));

                // temp may be null here and is passed unchanged to getValueField. The same field
                // name supplies both the scale and the unit of the first value.
                String valueField = StringUtils.getValueField(temp);
                int scale = StringUtils.getScale(valueField);
                final String initialValue = NumberFormatter.formatScale(data.getString(valueField), scale);
                profitView.setFirstValue(StringUtils.nullToEmpty(initialValue) + StringUtils.appendUnit(StringUtils.getValueField(temp), initialValue));

                profitView.setSecondValue(formatProfitValue(temp, data));

                // Under htzq the third value is not set. Instead, the text view with id risk turns
                // red when prod_year_yield_rate parses above zero, for example "3.2". It turns
                // black for "0" or "-1", and for a value that fails to parse, such as an empty
                // string or null; that exception is printed and caught.
                if ("htzq".equals(WinnerApplication2.getInstance().getAppType())) {
                    TextView tv = (TextView) profitView.findViewById(R.id.risk);
                    String valueString = data.getString("prod_year_yield_rate");
                    try {
                        if (Double.parseDouble(valueString) > 0) {
                            tv.setTextColor(Color.RED);
                        } else {
                            tv.setTextColor(Color.BLACK);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        tv.setTextColor(Color.BLACK);
                    }
                } else {
                    profitView.setThirdValue(StringUtils.getRiskLevelText(data.getString("prod_risk_level")));
                }
            }
        }
    }
}
