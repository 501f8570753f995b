/*
 * A row view for third-market trade records that only chooses colors. getColorFor takes bs_name
 * first, entrust_bs_name when bs_name is empty, then the trans_type normalized by
 * normalizeTransType. bindExtra stores row 0's color as defaultColor.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StockColors;

public class NewThridmarketTradeView extends SixTradeButtonView {

    public NewThridmarketTradeView(Context context) {
        super(context);
    }

    @Override
    protected final void bindExtra(MultiRecordResponse response) {
        super.bindExtra(response);
        // The default color is taken from row 0 after the base bindExtra has run.
        defaultColor = getColorFor(response, 0);
    }

    @Override
    public final int getColorFor(MultiRecordResponse data, int index) {
        // A non-empty bs_name that matches neither side skips entrust_bs_name and goes straight to
        // trans_type. If nothing matches, the color is opaque black.
        String bsCode = data.getString("bs_name");
        if (bsCode.length() != 0) {
            if ("1".equals(bsCode) || "买".equals(bsCode)) {
                return StockColors.colorMutedGray;
            } else if ("2".equals(bsCode) || "卖".equals(bsCode)) {
                return StockColors.colorDarkBlue;
            }
        } else {
            bsCode = data.getString("entrust_bs_name");
            if (bsCode.length() != 0) {
                if ("买入".equals(bsCode)) {
                    return StockColors.colorMutedGray;
                } else if ("卖出".equals(bsCode)) {
                    return StockColors.colorDarkBlue;
                }
            }
        }
        String transType = data.getString("trans_type");
        if ("6B".equals(normalizeTransType(transType))) {
            return StockColors.colorMutedGray;
        } else if ("6S".equals(normalizeTransType(transType))) {
            return StockColors.colorDarkBlue;
        }
        return StockColors.colorOpaqueBlack;
    }

    /**
     * Public and also used by NewThridmarketQuoteView.bindButton. For example, "定价买" gives "6B",
     * and any unmatched value gives the empty string.
     */
    public static String normalizeTransType(String transType) {
        if (transType.equals("6B") || transType.equals("定价买")) {
            return "6B";
        }
        if (transType.equals("6S") || transType.equals("定价卖")) {
            return "6S";
        }
        return "";
    }
}
