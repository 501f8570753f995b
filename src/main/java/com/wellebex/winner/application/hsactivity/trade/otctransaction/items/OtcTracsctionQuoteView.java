/*
 * Fills a product quote card from one response packet. The constructor inflates the card layout
 * and looks up seven text views. setQuoteData then writes name, code, expected rate, net value,
 * term, minimum amount and limit, showing "--" for each missing value. The minimum and limit rows
 * pick which packet field to show from two characters of the business-flag string.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 基金详情控件
 */
public class OtcTracsctionQuoteView extends LinearLayout {
    private TextView fundNameView;
    private TextView fundCodeView;
    private TextView incomeValueView;
    private TextView navValueView;
    /**
     * value1View shows the term, value2View the minimum purchase amount and value3View the limit,
     * as set in setQuoteData.
     */
    private TextView value1View;
    private TextView value2View;
    private TextView value3View;

    public OtcTracsctionQuoteView(Context context) {
        this(context, null);
    }

    public OtcTracsctionQuoteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout must be inflated into this view before findViewById can find the child text
        // views.
        inflate(context, R.layout.otc_trans_quote_item, this);
        fundNameView = (TextView) findViewById(R.id.fund_name);
        fundCodeView = (TextView) findViewById(R.id.fund_code);
        navValueView = (TextView) findViewById(R.id.otc_trans_nav_value);
        incomeValueView = (TextView) findViewById(R.id.otc_trans_income_value);
        value1View = (TextView) findViewById(R.id.otc_trans_value1);
        value2View = (TextView) findViewById(R.id.otc_trans_value2);
        value3View = (TextView) findViewById(R.id.otc_trans_value3);
    }

    /**
     * A null packet resets every field to "--", so the card can be cleared by passing null.
     */
    public final void setQuoteData(RequestPacket mapData) {

        if (mapData == null) {
            fundNameView.setText("--");
            fundCodeView.setText("--");
            incomeValueView.setText("--");
            navValueView.setText("--");
            value1View.setText("--");
            value2View.setText("--");
            value3View.setText("--");
            return;
        }
        // 产品名称
        fundNameView.setText(mapData.getString("prod_name"));
        // 产品代码
        fundCodeView.setText(mapData.getString("prod_code"));
        // 允许的业务标志
        String allowBusin = mapData.getString("en_allow_busin");
        // 预期收益率
        String ratio = mapData.getString("prodpre_ratio");
        // An empty or missing rate shows "--". Otherwise the rate is shown as a percentage with two
        // decimals, as the product list shows it.
        if (TextUtils.isEmpty(ratio)) {
            incomeValueView.setText("--");
        } else {
            incomeValueView.setText(StringUtils.formatRatio(ratio) + "%");
        }
        // 净值
        String nav = mapData.getString("nav");
        if (TextUtils.isEmpty(nav)) {
            navValueView.setText("--");
        } else {
            navValueView.setText(nav);
        }
        // 期限
        String term = mapData.getString("prod_term");
        if (TextUtils.isEmpty(term)) {
            value1View.setText("--");
        } else {
            // A term of "30" is shown as "30天".
            value1View.setText(term + "天");
        }
        // 起投金额：第2、4位标志都为F时显示--
        if ('F' == allowBusin.charAt(2) && 'F' == allowBusin.charAt(4)) {
            value2View.setText("--");
        } else {

            // Both amount fields must be non-empty even though only one of them is shown. If
            // either is empty, the row shows "--".
            if (TextUtils.isEmpty(mapData.getString("min_share2")) || TextUtils.isEmpty(mapData.getString("min_share"))) {
                value2View.setText("--");
            } else {
                // Index 2 is checked first, so when both flags are 'T' the "min_share2" value is
                // shown. For example, "..T.F" uses min_share2 and "..F.T" uses min_share.
                if ('T' == allowBusin.charAt(2)) {
                    value2View.setText(StringUtils.formatNumber(Double.parseDouble(mapData.getString("min_share2")), 2) + "元");

                } else if ('T' == allowBusin.charAt(4)) {
                    value2View.setText(StringUtils.formatNumber(Double.parseDouble(mapData.getString("min_share")), 2) + "元");

                }
            }
        }

        // 限额：第2、4位标志都为F时显示--
        if ('F' == allowBusin.charAt(2) && 'F' == allowBusin.charAt(4)) {
            value3View.setText("--");
        } else {
            // The limit row follows the same rules as the minimum-amount row, using
            // "allot_limitshare2" for flag index 2 and "allot_limitshare" for flag index 4.
            if (TextUtils.isEmpty(mapData.getString("allot_limitshare2")) || TextUtils.isEmpty(mapData.getString("allot_limitshare"))) {
                value3View.setText("--");
            } else {
                if ('T' == allowBusin.charAt(2)) {
                    value3View.setText(StringUtils.formatNumber(Double.parseDouble(mapData.getString("allot_limitshare2")), 2) + "元");

                } else if ('T' == allowBusin.charAt(4)) {
                    value3View.setText(StringUtils.formatNumber(Double.parseDouble(mapData.getString("allot_limitshare")), 2) + "元");

                }
            }
        }

    }
}
