/*
 * Binds one row of a multi-record response to six text views spread over three lines. bindData
 * moves the response to the row, then fillValues writes the formatted values, colors them by
 * buy/sell side and sizes the second one. It then shows only as many lines as the values need, and
 * bindExtra lets subclasses add to the result. Subclasses replace initViews to inflate other
 * layouts with the same view ids.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SixTradeView extends DataSetTableView {

    /**
     * initViews is overridable and runs before subclass field initializers. The second view's text
     * size is read after it so fillValues can restore it later. Any layout must therefore supply a
     * tv1 view.
     */
    public SixTradeView(Context context) {
        super(context);

        initViews(context);
        defaultSecondTextSize = valueViews[1].getTextSize();
    }

    /**
     * Starts as black; the menu subclass replaces it with the row's side color in bindExtra.
     */
    protected int defaultColor = StockColors.colorOpaqueBlack;

    /**
     * Six slots, filled from the tv0 to tv5 ids by initViews.
     */
    protected TextView[] valueViews = new TextView[6];

    protected LinearLayout firstLine, secondLine, thirdLine;

    private float defaultSecondTextSize;

    protected void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.trade_sixinfo_list_item, this, true);
        firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
        secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        valueViews[4] = (TextView) findViewById(R.id.tv4);
        valueViews[5] = (TextView) findViewById(R.id.tv5);
    }

    /**
     * The packet is cast to MultiRecordResponse, so callers must pass one. Any other type fails
     * with ClassCastException.
     */
    @Override
    public void bindData(RequestPacket data, int position) {
        super.bindData(data, position);
        MultiRecordResponse dataSet = (MultiRecordResponse) data;
        dataSet.setRowIndex(position);
        fillValues(dataSet, valueViews);
        bindExtra(dataSet);
    }

    /**
     * Runs after the values are filled, with the response already on this row.
     */
    protected void bindExtra(MultiRecordResponse data) {

    }

    /**
     * The response's fund rows give the column indices to show, one per view. The loop stops at
     * whichever of the two arrays is shorter.
     */
    public void fillValues(MultiRecordResponse dataSet, TextView[] pValueViews) {
        int[] fundItem = dataSet.getFundRows();
        int visibleItems = 0;
        for (int i = 0; i < pValueViews.length && i < fundItem.length; i++) {
            String value = StringUtils.formatValue(dataSet.getColumnValue(fundItem[i]));
            // A null value is skipped and not counted, and that view keeps whatever text it showed
            // before.
            if (value == null) {
                continue;
            }
            value = value.trim();
            pValueViews[i].setText(value);
            int color = StockColors.colorOpaqueBlack;
            // The side is read again for each value, but it depends only on the row, so every
            // value of one row gets the same color.
            String bs = dataSet.getString("entrust_bs");
            if (StringUtils.isBlank(bs)) {
                bs = dataSet.getString("bs_name");
            }
            if (!StringUtils.isEmpty((CharSequence) bs)) {
                // "1" or a side containing 买 gives muted gray, and "2" or one containing 卖 gives
                // dark blue. Any other side keeps black.
                if ("1".equals(bs) || bs.contains("买")) {
                    color = StockColors.colorMutedGray;
                } else if ("2".equals(bs) || bs.contains("卖")) {
                    color = StockColors.colorDarkBlue;
                }

            } else {
                // Reached only when both entrust_bs and bs_name give nothing. Here only the whole
                // strings 买入 and 卖出 are matched.
                bs = dataSet.getString("entrust_bs_name");
                if (!StringUtils.isEmpty((CharSequence) bs)) {
                    if ("买入".equals(bs)) {
                        color = StockColors.colorMutedGray;
                    } else if ("卖出".equals(bs)) {
                        color = StockColors.colorDarkBlue;
                    }

                }
            }
            pValueViews[i].setTextColor(color);
            visibleItems++;
            // Only the second value gets 16sp text, and only when its second column string does
            // not end with 码; otherwise it gets its layout size back.
            if (i == 1) {
                String valueTwo = dataSet.getColumnTwo(fundItem[i]);
                if (valueTwo != null && !valueTwo.endsWith("码")) {
                    pValueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    pValueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSecondTextSize);
                }
            }

        }

        // Example: four values fill the first two lines, so only the third is hidden. Lines that
        // hold values are shown again when the row is rebound.
        if (visibleItems <= 2) {
            secondLine.setVisibility(View.GONE);
            thirdLine.setVisibility(View.GONE);
        } else if (visibleItems <= 4) {
            secondLine.setVisibility(View.VISIBLE);
            thirdLine.setVisibility(View.GONE);
        } else {
            secondLine.setVisibility(View.VISIBLE);
            thirdLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 1 colors by the sign of the profit and index 0 by buy/sell side, using the same checks
     * as fillValues. Every other index gives black.
     */
    public int getColorFor(MultiRecordResponse data, int idx) {
        if (idx == 1) {
            String income_balance = data.getString("income_balance");
            // length() is called on the result, so getString must not return null for these keys.
            // An empty income_balance falls back to hold_profit.
            if (income_balance.length() == 0) {
                income_balance = data.getString("hold_profit");
            }
            if (income_balance.length() == 0) {
                return StockColors.colorOpaqueBlack;
            }

            try {
                double balance = Double.parseDouble(income_balance);

                // The tolerance makes values near zero black. For example, "12.5" gives muted
                // gray, "-3" gives dark blue, and "0.0000001" falls through to black.
                if (balance > 0.000001) {
                    return StockColors.colorMutedGray;
                } else if (balance < -0.000001) {
                    return StockColors.colorDarkBlue;
                }
            } catch (NumberFormatException nfe) {
                // Text that does not parse is colored by its leading sign only. For example,
                // "-abc" gives dark blue and "n/a" gives muted gray.
                if (income_balance.startsWith("-")) {
                    return StockColors.colorDarkBlue;
                } else {
                    return StockColors.colorMutedGray;
                }
            }
        } else if (idx == 0) {
            String bs = data.getString("entrust_bs");
            if (StringUtils.isBlank(bs)) {
                bs = data.getString("bs_name");
            }
            if (!StringUtils.isEmpty((CharSequence) bs)) {
                if ("1".equals(bs) || bs.contains("买")) {
                    return StockColors.colorMutedGray;
                } else if ("2".equals(bs) || bs.contains("卖")) {
                    return StockColors.colorDarkBlue;
                }

            } else {
                bs = data.getString("entrust_bs_name");
                if (!StringUtils.isEmpty((CharSequence) bs)) {
                    if ("买入".equals(bs)) {
                        return StockColors.colorMutedGray;
                    } else if ("卖出".equals(bs)) {
                        return StockColors.colorDarkBlue;
                    }

                }
            }
        }
        return StockColors.colorOpaqueBlack;
    }
}
